package app.core;

/** A drawer screen (the app drawer): refresh shows its items again, as after a recolor. */
public interface BaseDrawerFragment {
    void refresh();
}

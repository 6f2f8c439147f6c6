package app.core;

/** Hears the taps on the items of a list. */
public interface Handler2 {

    void onItemClicked(ClickItem item);
}

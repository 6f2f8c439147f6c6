package app.core;

/** Told of each item the user launched from a list. */
public interface LaunchTracker {
    void onItemLaunched(Object item);
}

package app.core;

/**
 * Finds the notification entries kept for an app; the screen that notification and media tiles
 * act for is one (see {@link ScrollState}).
 */
public interface ListenerLookup {
    /** The entries kept for app, or null when it has none. */
    ListenerEntry find(AppInfo app);

    /** Whether any listener is registered at all. */
    boolean hasListeners();
}

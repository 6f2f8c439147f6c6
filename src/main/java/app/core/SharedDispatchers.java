package app.core;

/** The dispatchers the app's background work shares. */
public final class SharedDispatchers {
    /** Work off the main thread: kotlinx's Default dispatcher. */
    public static final DispatcherBase background = DispatcherDefaults.DEFAULT;

    private SharedDispatchers() {
    }
}

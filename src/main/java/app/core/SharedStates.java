package app.core;

/** The one {@link SharedState} of the class-path file system. */
public final class SharedStates {
    public static final SharedState current = new SharedState();

    private SharedStates() {
    }
}

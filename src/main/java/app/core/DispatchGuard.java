package app.core;

/** Guards the register-then-dispatch path. */
public final class DispatchGuard {
    private DispatchGuard() {
    }

    /** Refuses a missing dispatcher before anything is registered on it. */
    public static void check(EventDispatcher dispatcher) {
        if (dispatcher == null) {
            throw new IllegalStateException("No event dispatcher");
        }
    }
}

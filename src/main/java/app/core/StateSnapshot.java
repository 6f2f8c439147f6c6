package app.core;

/** The moment a scheduled feature's state is taken at. */
public final class StateSnapshot {
    public final long time;

    public StateSnapshot(long time) {
        this.time = time;
    }

    /** A snapshot taken now. */
    public static StateSnapshot current() {
        return new StateSnapshot(System.currentTimeMillis());
    }
}

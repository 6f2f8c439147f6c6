package core;

/** Elapsed-time checks on SystemClock.elapsedRealtime values. */
public final class TimeChecks {

    private TimeChecks() {}

    /** True when time lies less than window milliseconds before now. */
    public static boolean isRecent(long time, long window, long now) {
        return now - time < window;
    }
}

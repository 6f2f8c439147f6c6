package app.core;

/** The span a timer runs over: when it started and how long it runs, in elapsed-realtime milliseconds. */
public final class Timeline {
    public final long startMillis;
    public final long durationMillis;

    public Timeline(long startMillis, long durationMillis) {
        this.startMillis = startMillis;
        this.durationMillis = durationMillis;
    }

    /** What is left of it at now, never below 0. */
    public long remainingAt(long now) {
        return Math.max(0L, startMillis + durationMillis - now);
    }
}

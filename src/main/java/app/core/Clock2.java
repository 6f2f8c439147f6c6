package app.core;

/** The time window a screen shows, in System.currentTimeMillis() times. */
public final class Clock2 {
    public long startTime;
    public long endTime;

    public Clock2(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }
}

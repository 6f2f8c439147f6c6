package app.core;

/** A span of time from its start, in local time and in UTC (the ranges the calendar rows are sorted by). */
public class TimeRange {
    public final long startMillis;
    public final long startUtcMillis;

    public TimeRange(long startMillis, long startUtcMillis) {
        this.startMillis = startMillis;
        this.startUtcMillis = startUtcMillis;
    }
}

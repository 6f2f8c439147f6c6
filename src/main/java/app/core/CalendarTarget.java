package app.core;

/** A point in time to open in the calendar app, in epoch milliseconds. */
public final class CalendarTarget {
    public final long timeMillis;

    public CalendarTarget(long timeMillis) {
        this.timeMillis = timeMillis;
    }
}

package app.core;

/** An element with its index, as IteratorWrapper hands them out: dayOfYear the element, timestamp its index. */
public final class DayTrigger {

    public final Object dayOfYear;
    public final int timestamp;

    public DayTrigger(Object dayOfYear, int timestamp) {
        this.dayOfYear = dayOfYear;
        this.timestamp = timestamp;
    }
}

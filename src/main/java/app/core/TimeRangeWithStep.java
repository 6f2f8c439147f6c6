package app.core;

/**
 * A field provider: the source it reads, an optional index range (null where none applies) and
 * its step.
 */
public final class TimeRangeWithStep implements DataProvider {
    public final TimeRangeSource source;
    public final IndexRange range;
    public final int step;

    public TimeRangeWithStep(TimeRangeSource source, IndexRange range, int step) {
        this.source = source;
        this.range = range;
        this.step = step;
    }
}

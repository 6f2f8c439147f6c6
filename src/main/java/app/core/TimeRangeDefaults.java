/*
 * Shared TimeRange constants built from singleton time sources, plus DEFAULT_RANGE, which pairs a
 * default source with IndexRange(0, 9) and the value 10.
 */
package app.core;

public abstract class TimeRangeDefaults {
    /**
     * START_OF_DAY and END_OF_DAY share the lower bound 0 and flag 56 but differ in upper bound,
     * 23 against 59.
     */
    public static final TimeRange START_OF_DAY = new TimeRange(new TimeRangeSource(StartTimeSource.INSTANCE), 0, 23, null, 56);
    public static final TimeRange END_OF_DAY = new TimeRange(new TimeRangeSource(EndTimeSource.INSTANCE), 0, 59, null, 56);
    public static final TimeRange END_OF_HOUR = new TimeRange(new TimeRangeSource(MinuteSource.INSTANCE), 0, 59, null, 40);
    public static final TimeRangeWithStep DEFAULT_RANGE = new TimeRangeWithStep(new TimeRangeSource(DefaultTimeSource.INSTANCE), new IndexRange(0, 9), 10);
}

package app.core;

/**
 * Kotlin's {@link kotlin.ranges.LongProgression} with step 1, its bounds kept as fields.
 */
public class LongRangeBase extends kotlin.ranges.LongProgression {
    public final long first;
    public final long last;

    public LongRangeBase(long start, long endInclusive) {
        super(start, endInclusive, 1L);
        this.first = getFirst();
        this.last = getLast();
    }
}

/*
 * A closed range of doubles usable from Java. Every member forwards to the range that Kotlin's
 * rangeTo builds, so the bounds, containment and emptiness follow Kotlin's rules.
 */
package app.core;

import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.RangesKt;

/**
 * A closed range of doubles, start..endInclusive: Kotlin's {@code Double.rangeTo} range.
 */
public final class DoubleRange implements ClosedFloatingPointRange<Double> {
    private final ClosedFloatingPointRange<Double> range;

    public DoubleRange(double start, double endInclusive) {
        // Nothing is checked here: a start above the end, such as 2.0..1.0, gives an empty range
        // that contains no value.
        this.range = RangesKt.rangeTo(start, endInclusive);
    }

    @Override
    public Double getStart() {
        return range.getStart();
    }

    @Override
    public Double getEndInclusive() {
        return range.getEndInclusive();
    }

    @Override
    public boolean contains(Double value) {
        // True only when start <= value <= endInclusive, as Kotlin's double range decides it.
        return range.contains(value);
    }

    @Override
    public boolean isEmpty() {
        return range.isEmpty();
    }

    @Override
    public boolean lessThanOrEquals(Double a, Double b) {
        return range.lessThanOrEquals(a, b);
    }
}

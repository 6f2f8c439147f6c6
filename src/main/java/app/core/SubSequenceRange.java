package app.core;

/**
 * A closed range of ints; {@link #min} and {@link #max} are its bounds, the same values as
 * {@link #start} and {@link #end}.
 */
public final class SubSequenceRange extends BoundedRange {
    public final int min;
    public final int max;

    public SubSequenceRange(int min, int max, int step) {
        super(min, max, step);
        this.min = min;
        this.max = max;
    }

    public boolean contains(int value) {
        return this.min <= value && value <= this.max;
    }
}

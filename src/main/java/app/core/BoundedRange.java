package app.core;

/**
 * A progression of ints from {@link #start} to {@link #end}, both included, by {@link #step}.
 */
public class BoundedRange {
    public final int start;
    public final int end;
    public final int step;

    public BoundedRange(int start, int end, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        this.start = start;
        this.end = end;
        this.step = step;
    }

    public boolean isEmpty() {
        return this.step > 0 ? this.start > this.end : this.start < this.end;
    }
}

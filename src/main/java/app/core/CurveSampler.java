package app.core;

public final class CurveSampler {

    public static final Placeholder Companion = new Placeholder();

    public final int size;

    public final Callback2 curve;

    public final double[] samples;

    /** The index of the last sample. */
    public final int lastIndex;

    public CurveSampler(int i, Callback2 callback) {
        this.size = i;
        this.curve = callback;
        // One sample per index; a size of zero gives an empty array and never calls the curve.
        double[] dArr = new double[i];
        // Sample the curve at evenly spaced points in [0, 1)
        for (int i2 = 0; i2 < i; i2++) {
            // The input reaches size-1 over size, so 1.0 itself is never sampled; for size 4 the
            // points are 0, 0.25, 0.5 and 0.75.
            dArr[i2] = ((Number) callback.invoke((double) i2 / i)).doubleValue();
        }
        this.samples = dArr;
        this.lastIndex = i - 1;
    }
}

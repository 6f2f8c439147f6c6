/*
 * Value function backed by a double array. Every override ignores its double argument.
 */
package app.core;

public final class DoubleArrayFunction extends ValueFunction {
    public double[] values;
    public double constant;

    @Override
    public final double[] getValues() {
        // Returns a new one-element array holding constant, not the values array.
        return new double[]{constant};
    }

    @Override
    public final double getFirstValue(double d) {
        // Throws if values is empty.
        return this.values[0];
    }

    @Override
    public final void getValuesInto(double d, float[] target) {
        for (int i = 0; i < this.values.length; i++) {
            // Each value is narrowed to float. target must have at least values.length slots.
            target[i] = (float) this.values[i];
        }
    }

    @Override
    public final void fillZeros(double d, double[] target) {
        // Zeroes only the first values.length entries of target and leaves the rest as they were.
        for (int i = 0; i < this.values.length; i++) {
            target[i] = 0.0d;
        }
    }

    @Override
    public final void copyValuesInto(double d, double[] target) {
        double[] source = this.values;
        // Throws IndexOutOfBoundsException if target is shorter than values.
        System.arraycopy(source, 0, target, 0, source.length);
    }
}

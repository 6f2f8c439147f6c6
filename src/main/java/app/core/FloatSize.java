/*
 * Mutable pair of float dimensions whose text form joins them with an "x", for example 2.0x3.5.
 */
package app.core;

public final class FloatSize {
    public float width;
    public float height;

    public FloatSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /**
     * The no-argument form gives a unit size of 1 by 1.
     */
    public FloatSize() {
        this(1f, 1f);
    }

    @Override
    public final String toString() {
        return width + "x" + height;
    }
}

package app.core;

/** Shared {@link Dimension} values. */
public final class DimensionConstants {
    /** Zero pixels. */
    public static final Dimension zero = new PixelDimension(0);

    private DimensionConstants() {
    }
}

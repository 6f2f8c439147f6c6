package app.core;

/** One side of a {@link Size}: a number of pixels ({@link PixelDimension}) or another kind of extent. */
public interface Dimension {
}

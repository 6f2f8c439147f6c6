/*
 * A value type for a pixel size: equality and hash depend only on px, and toString prints the bare
 * number.
 */
package app.core;

/** A {@link Dimension} of a fixed number of pixels. */
public final class PixelDimension implements Dimension {
    public final int px;

    public PixelDimension(int px) {
        this.px = px;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof PixelDimension && ((PixelDimension) obj).px == px);
    }

    @Override
    public int hashCode() {
        return px;
    }

    @Override
    public String toString() {
        // For example, 12 pixels prints as "12".
        return String.valueOf(px);
    }
}

/*
 * Immutable pair of width and height Dimensions with value equality. ZERO uses the same zero
 * Dimension for both sides.
 */
package app.core;

public final class Size {
    public static final Size ZERO;
    public final Dimension height;
    public final Dimension width;

    static {
        Dimension dimension = DimensionConstants.zero;
        ZERO = new Size(dimension, dimension);
    }

    public Size(Dimension width, Dimension height) {
        this.width = width;
        this.height = height;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Size)) {
            return false;
        }
        Size size = (Size) obj;
        // Both sides are compared with Comparisons.areEqual, so two sizes match exactly when
        // widths match and heights match.
        return Comparisons.areEqual(this.width, size.width) && Comparisons.areEqual(this.height, size.height);
    }

    public final int hashCode() {
        // Computes 31 times the width hash plus the height hash; both fields must be non-null or
        // this throws NullPointerException.
        return this.height.hashCode() + (this.width.hashCode() * 31);
    }

    public final String toString() {
        return "Size(width=" + this.width + ", height=" + this.height + ")";
    }
}

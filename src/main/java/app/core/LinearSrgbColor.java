/*
 * Immutable red, green and blue triple of doubles with value equality, a matching hash and a
 * readable text form, alongside one shared Companion instance.
 */
package app.core;

public final class LinearSrgbColor {
    public static final LinearSrgbCompanion Companion = new LinearSrgbCompanion();
    public final double b;
    public final double g;
    public final double r;

    public LinearSrgbColor(double r, double g, double b) {
        this.r = r;
        this.g = g;
        this.b = b;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LinearSrgbColor)) {
            return false;
        }
        LinearSrgbColor other = (LinearSrgbColor) obj;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==,
        // which keeps equality consistent with the bit-based hash below.
        if (Double.compare(this.r, other.r) != 0 || Double.compare(this.g, other.g) != 0 || Double.compare(this.b, other.b) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long doubleToLongBits = Double.doubleToLongBits(this.r);
        long doubleToLongBits2 = Double.doubleToLongBits(this.g);
        long doubleToLongBits3 = Double.doubleToLongBits(this.b);
        // Folds each channel's 64-bit pattern to an int by XORing its two halves, then combines
        // the three as (r*31 + g)*31 + b.
        return Integer.hashCode((int) (doubleToLongBits3 ^ (doubleToLongBits3 >>> 32))) + ((Integer.hashCode((int) (doubleToLongBits2 ^ (doubleToLongBits2 >>> 32))) + (Integer.hashCode((int) (doubleToLongBits ^ (doubleToLongBits >>> 32))) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // Produces text such as LinearSrgb(r=0.5, g=0.25, b=1.0).
        StringBuilder sb = new StringBuilder("LinearSrgb(r=");
        sb.append(this.r);
        sb.append(", g=");
        sb.append(this.g);
        sb.append(", b=");
        sb.append(this.b);
        sb.append(")");
        return sb.toString();
    }
}

package app.core;

/**
 * The companion of {@link LinearSrgbColor}: the sRGB transfer function.
 */
public final class LinearSrgbCompanion {

    /**
     * Encodes a linear-light channel value in [0, 1] with the sRGB curve: linear below 0.0031308,
     * a 1/2.4 power above it (0.5 linear gives about 0.735).
     */
    public static double gammaEncode(LinearSrgbCompanion companion, double linear) {
        return linear <= 0.0031308d ? 12.92d * linear : 1.055d * Math.pow(linear, 1.0d / 2.4d) - 0.055d;
    }
}

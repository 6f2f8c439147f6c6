package app.core;

import kotlin.math.MathKt;

/**
 * Kotlin's rounding ({@link MathKt#roundToInt(float)}): half up, NaN throws.
 */
public final class MathUtil {
    private MathUtil() {}

    public static int round(float value) {
        return MathKt.roundToInt(value);
    }
}

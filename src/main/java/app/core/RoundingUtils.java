package app.core;

import kotlin.math.MathKt;

/** Kotlin's rounding to the nearest int. */
public final class RoundingUtils {
    private RoundingUtils() {
    }

    public static int roundToInt(double value) {
        return MathKt.roundToInt(value);
    }
}

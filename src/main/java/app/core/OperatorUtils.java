package app.core;

import android.graphics.ColorSpace;

import java.time.Duration;
import java.time.Instant;

/**
 * Static wrappers around java.time and framework calls.
 */
public abstract class OperatorUtils {

    public static Instant dateTimeMinus(Instant instant, Duration duration) {
        return instant.minus(duration);
    }

    public static Duration durationMinus(Duration duration, Duration other) {
        return duration.minus(other);
    }

    /** The value as a ColorSpace, or null when it is none. */
    public static ColorSpace toColorSpace(Object value) {
        return value instanceof ColorSpace ? (ColorSpace) value : null;
    }
}

package app.core;

import java.math.BigDecimal;
import java.time.Duration;
import java.time.Instant;

/**
 * Static wrappers around number and java.time calls of the calculator.
 */
public abstract class NumberUtils {

    public static Duration durationOfMillis(long millis) {
        return Duration.ofMillis(millis);
    }

    public static long toEpochMillis(Instant instant) {
        return instant.toEpochMilli();
    }

    /** Throws NumberFormatException for text that is no decimal number. */
    public static BigDecimal parse(String text) {
        return new BigDecimal(text);
    }
}

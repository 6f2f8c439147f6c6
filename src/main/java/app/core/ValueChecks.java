package app.core;

import java.util.Objects;

/**
 * Argument checks and null-safe comparison.
 */
public final class ValueChecks {
    private ValueChecks() {
    }

    /** Rejects a negative value, naming it in the message. */
    public static void checkValue(String name, int value) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
    }

    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }
}

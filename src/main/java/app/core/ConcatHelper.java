package app.core;

import android.content.SharedPreferences;

/**
 * String and hash building steps, and a one-value preference write.
 */
public final class ConcatHelper {

    private ConcatHelper() {
    }

    public static String concat(String start, Object value) {
        return start + value;
    }

    public static String concatValues(String start, Object value, String end) {
        return start + value + end;
    }

    /** One step of a field-by-field hash: adds the value's hash to the sum, then multiplies. */
    public static int combineHash(Object value, int sum, int multiplier) {
        return (sum + value.hashCode()) * multiplier;
    }

    public static void putBoolean(SharedPreferences preferences, String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}

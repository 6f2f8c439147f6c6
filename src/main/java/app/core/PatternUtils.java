package app.core;

/** Text replacing as the clock model's date patterns use it (Kotlin's String.replace). */
public final class PatternUtils {
    private PatternUtils() {
    }

    /** Replaces every occurrence of oldValue in text with newValue. */
    public static String replace(String text, String oldValue, String newValue) {
        return text.replace(oldValue, newValue);
    }
}

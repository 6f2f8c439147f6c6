package app.core;

/** Text helpers. */
public final class TextHelper {
    private TextHelper() {
    }

    /** The text without its styling. */
    public static String toPlainString(CharSequence text) {
        return text.toString();
    }
}

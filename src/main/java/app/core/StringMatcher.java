package app.core;

import kotlin.text.StringsKt;

/** Text matching over Kotlin's string functions. */
public final class StringMatcher {

    private StringMatcher() {
    }

    /** Whether text contains part (Kotlin's CharSequence.contains(other, ignoreCase)). */
    public static boolean matches(String text, String part, boolean ignoreCase) {
        return StringsKt.contains(text, part, ignoreCase);
    }
}

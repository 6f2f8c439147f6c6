package app.core;

import kotlin.text.StringsKt;

/** Kotlin's CharSequence helpers (kotlin.text.StringsKt) under the names callers use. */
public final class Strings {

    private Strings() {
    }

    /** The first character, or null for an empty text (firstOrNull). */
    public static Character firstChar(CharSequence text) {
        return StringsKt.firstOrNull(text);
    }

    /** The only character of a one-character text (single); other lengths throw. */
    public static char singleChar(CharSequence text) {
        return StringsKt.single(text);
    }

    /** The index of the first {@code string} in {@code text} at or after startIndex, or -1. */
    /** Kotlin's indexOf of string in text from startIndex; the mask tells which arguments were defaulted, all given here. */
    public static int indexOf$default(CharSequence text, String string, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, string, startIndex, ignoreCase);
    }

    public static int indexOf(CharSequence text, int startIndex, String string) {
        return StringsKt.indexOf(text, string, startIndex, false);
    }
}

package app.core;

import kotlin.text.StringsKt;

/** Kotlin's String.startsWith with its ignoreCase flag. */
public final class TextMatch {

    private TextMatch() {
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}

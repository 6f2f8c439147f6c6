package app.core;

import kotlin.text.StringsKt;

/**
 * Kotlin's trimIndent: drops the blank first and last lines and the indent that all other lines
 * share (used on multi-line SQL).
 */
public final class IndentUtil {
    private IndentUtil() {
    }

    public static String indent(String text) {
        return StringsKt.trimIndent(text);
    }
}

package app.core;

import kotlin.text.StringsKt;

/** Kotlin's String.toIntOrNull: the decimal int the text holds, or null. */
public final class IntParser {

    private IntParser() {
    }

    public static Integer parse(String text) {
        return StringsKt.toIntOrNull(text);
    }
}

package app.core;

import java.util.List;

import kotlin.text.StringsKt;

/** Splits text (Kotlin's CharSequence.split). */
public final class TextSplitter {
    private TextSplitter() {
    }

    /** The parts of text between the delimiters, empty parts kept: "a,,b" gives a, "" and b. */
    public static List<String> split(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }
}

package app.core;

import kotlin.text.StringsKt;

/**
 * Kotlin's {@link StringsKt#last(CharSequence)}: the last character, an empty text throws.
 */
public final class TextUtil {
    private TextUtil() {}

    public static char lastChar(CharSequence text) {
        return StringsKt.last(text);
    }
}

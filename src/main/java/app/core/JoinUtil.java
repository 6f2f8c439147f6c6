package app.core;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** Kotlin's joinToString as the decompiled callers use it. */
public final class JoinUtil {

    private JoinUtil() {
    }

    /**
     * Joins the items, each turned into text by transform, with ", " between them. The mask and
     * the separator stand for Kotlin's default arguments: a set bit 1 or a null separator means
     * ", "; no prefix, postfix or limit.
     */
    public static String joinToString(Iterable items, int mask, CharSequence separator, Function1 transform) {
        CharSequence sep = (mask & 1) != 0 || separator == null ? ", " : separator;
        return CollectionsKt.joinToString(items, sep, "", "", -1, "...", transform);
    }
}

package app.core;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's collection functions (kotlin.collections.CollectionsKt) under the name callers use. */
public final class Lists2 {
    private Lists2() {}

    /** The first count elements (CollectionsKt.take). */
    public static <T> List<T> take(Iterable<? extends T> elements, int count) {
        return CollectionsKt.take(elements, count);
    }
}

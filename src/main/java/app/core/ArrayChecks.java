package app.core;

import kotlin.collections.ArraysKt;

/** Membership tests on arrays (Kotlin's Array.contains). */
public final class ArrayChecks {
    private ArrayChecks() {
    }

    public static <T> boolean contains(T[] array, T element) {
        return ArraysKt.contains(array, element);
    }
}

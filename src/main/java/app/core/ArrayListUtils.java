/*
 * asList returns a list backed by the array, so later writes to the array show through.
 */
package app.core;

import java.util.List;

import kotlin.collections.ArraysKt;

/** Kotlin's listOf over an array. */
public final class ArrayListUtils {
    private ArrayListUtils() {
    }

    public static List asList(Object[] elements) {
        return ArraysKt.asList(elements);
    }
}

package app.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

/** Array helpers of the Kotlin standard library ({@link ArraysKt}, {@link SetsKt}) for Java callers. */
public final class ArrayUtils {

    private ArrayUtils() {
    }

    public static <T> Set<T> setOf(T[] elements) {
        return SetsKt.setOf(elements);
    }

    public static <T> List<T> toList(T[] elements) {
        return ArraysKt.toList(elements);
    }

    public static <T> ArrayList<T> asList(T[] elements) {
        return CollectionsKt.arrayListOf(elements);
    }

    /** The elements as a read-only list (Kotlin's listOf). */
    public static <T> List<T> toCollection(T[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static boolean contains(int[] array, int element) {
        return ArraysKt.contains(array, element);
    }
}

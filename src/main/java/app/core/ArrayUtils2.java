package app.core;

import java.util.Comparator;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Array and list helpers of the Kotlin standard library ({@link ArraysKt},
 * {@link CollectionsKt}) for Java callers.
 */
public final class ArrayUtils2 {

    private ArrayUtils2() {
    }

    public static <T> List<T> asList(T[] array) {
        return ArraysKt.asList(array);
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    public static <T> List<T> of(T[] elements) {
        return CollectionsKt.listOf(elements);
    }

    /** Index of {@code element} in the sorted list, or minus (insertion point + 1). */
    public static <T> int binarySearch(List<? extends T> list, T element, Comparator<? super T> comparator) {
        return CollectionsKt.binarySearch(list, element, comparator, 0, list.size());
    }

    /** Index of the first of the first {@code count} items equal to {@code element}, or -1. */
    public static int indexOf(Object[] items, Object element, int count) {
        for (int i = 0; i < count; i++) {
            if (Intrinsics.areEqual(items[i], element)) {
                return i;
            }
        }
        return -1;
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}

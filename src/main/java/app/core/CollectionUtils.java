package app.core;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Collection helpers of the Kotlin runtime (kotlin.collections.CollectionsKt).
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** The same as {@link #addAll}. */
    public static boolean addTo(Collection collection, Iterable elements) {
        return addAll(collection, elements);
    }

    public static boolean addAll(Collection collection, Iterable elements) {
        return CollectionsKt.addAll(collection, elements);
    }

    public static Object firstOrNull(List list) {
        return CollectionsKt.firstOrNull(list);
    }

    public static List copyOf(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }

    public static void sortWith(List list, Comparator comparator) {
        CollectionsKt.sortWith(list, comparator);
    }

    /**
     * Removes the elements the predicate accepts when removeMatching is true, else keeps only
     * those.
     */
    public static boolean removeIf(List list, Function1 predicate, boolean removeMatching) {
        return removeMatching ? CollectionsKt.removeAll(list, predicate) : CollectionsKt.retainAll(list, predicate);
    }
}

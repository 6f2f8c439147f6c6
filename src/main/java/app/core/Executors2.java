package app.core;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Static helpers shared by many call sites. */
public final class Executors2 {
    private Executors2() {
    }

    /** The array's elements as a read-only list (Kotlin's listOf(vararg)). */
    public static <T> List<T> listOf(T[] elements) {
        return CollectionsKt.listOf(elements);
    }

    /** Orders list entries by their sort order. */
    public static int compareEntries(ListEntry first, ListEntry second) {
        return Integer.compare(first.getSortOrder(), second.getSortOrder());
    }

    /** Orders sortable rows by their type's ordinal. */
    public static int compare(SortableItem first, SortableItem second) {
        return Integer.compare(first.getTypeOrdinal(), second.getTypeOrdinal());
    }
}

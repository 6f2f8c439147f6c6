package app.core;

import kotlin.collections.CollectionsKt;

/**
 * Capacity hints for lists built from an iterable.
 */
public final class CollectionsUtil {

    private CollectionsUtil() {
    }

    /** The iterable's size when it is a collection, otherwise {@code defaultSize}. */
    public static int collectionSizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    public static int capacityOf(Iterable<?> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    /** The same as {@link #collectionSizeOrDefault}, under the name CharSortKey calls. */
    public static int take(Iterable<?> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}

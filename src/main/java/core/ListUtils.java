package core;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** Forwards to Kotlin's List.lastIndex and MutableList.removeAll and retainAll with a predicate. */
public final class ListUtils {

    private ListUtils() {}

    /** The index of the last element, -1 for an empty list. */
    public static int lastIndex(List list) {
        return CollectionsKt.getLastIndex(list);
    }

    /** Removes the matching elements when removeMatching, else keeps only them; true if list changed. */
    public static boolean filterInPlace(List list, Function1 predicate, boolean removeMatching) {
        return removeMatching ? CollectionsKt.removeAll(list, predicate) : CollectionsKt.retainAll(list, predicate);
    }
}

package core;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** Forwards to Kotlin's MutableList.removeAll and retainAll with a predicate. */
public final class ListUtils {

    private ListUtils() {}

    /** Removes the matching elements when removeMatching, else keeps only them; true if list changed. */
    public static boolean filterInPlace(List list, Function1 predicate, boolean removeMatching) {
        return removeMatching ? CollectionsKt.removeAll(list, predicate) : CollectionsKt.retainAll(list, predicate);
    }
}

package app.core;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * More collection helpers of the Kotlin standard library ({@link CollectionsKt}) for Java
 * callers.
 */
public final class CollectionUtils2 {

    private CollectionUtils2() {
    }

    public static <T> List<T> toMutableList(Collection<? extends T> collection) {
        return CollectionsKt.toMutableList(collection);
    }

    public static <T> T firstOrNull(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }

    public static <T> T firstOf(List<? extends T> list) {
        return CollectionsKt.first(list);
    }

    /** A sorted copy, in the elements' natural order. */
    public static <T extends Comparable<? super T>> List<T> sortedCopy(Iterable<? extends T> iterable) {
        return CollectionsKt.sorted(iterable);
    }

    /** A copy sorted by {@code comparator}. */
    public static <T> List<T> mapEach(Iterable<? extends T> iterable, Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    /** The elements of {@code list} that are not in {@code exclude}, in order. */
    public static <T> List<T> difference(Iterable<? extends T> list, Iterable<? extends T> exclude) {
        return CollectionsKt.minus(list, exclude);
    }

    public static <T> Set<T> toSet(Iterable<? extends T> iterable) {
        return CollectionsKt.toSet(iterable);
    }

    /** The first collection's elements followed by the second's, as a new list. */
    public static <T> List<T> merge(Collection<? extends T> first, Iterable<? extends T> second) {
        return CollectionsKt.plus(first, second);
    }

    /** See {@link CollectionMapper#joinToString}. */
    public static <T> String joinToString(Iterable<? extends T> iterable, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Function1<? super T, ? extends CharSequence> transform, int defaults) {
        return CollectionMapper.joinToString(iterable, separator, prefix, postfix, transform, defaults);
    }

    /** {@code list} behind a read-only view, without copying. */
    public static <T> List<T> wrap(List<? extends T> list) {
        return Collections.unmodifiableList(list);
    }

    /**
     * A definition's bound type keys with one more (Koin's bind step: the list plus the type's
     * Kotlin class); the given list is not changed.
     */
    public static List<Object> filterByType(Collection<?> types, TypeToken<?> type) {
        return CollectionsKt.plus((Collection<Object>) types, (Object) type.kotlinClass);
    }
}

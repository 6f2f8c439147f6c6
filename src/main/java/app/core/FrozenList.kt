package app.core

import com.google.common.collect.ImmutableList

/** Makes unmodifiable lists (Guava's ImmutableList.copyOf and of). */
object FrozenList {
    @JvmStatic
    fun <E> copyOf(items: Collection<E>): ArrayFrozenList<E> = ArrayFrozenList(ImmutableList.copyOf(items))

    @JvmStatic
    fun <E> of(item: E): ArrayFrozenList<E> = ArrayFrozenList(ImmutableList.of(item))
}

package app.core

import com.google.common.collect.ImmutableList

/** An unmodifiable list over one of Guava's ImmutableLists. */
class ArrayFrozenList<out E>(items: ImmutableList<out E>) : List<E> by items {
    companion object {
        @JvmField
        val EMPTY: ArrayFrozenList<Nothing> = ArrayFrozenList(ImmutableList.of())
    }
}

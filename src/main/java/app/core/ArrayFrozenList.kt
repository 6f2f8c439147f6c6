package app.core

import com.google.common.collect.ImmutableList

/** An unmodifiable list over one of Guava's ImmutableLists. */
class ArrayFrozenList(items: ImmutableList<*>) : List<Any?> by items {
    companion object {
        @JvmField
        val EMPTY = ArrayFrozenList(ImmutableList.of<Any>())
    }
}

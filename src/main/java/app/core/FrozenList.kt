package app.core

import com.google.common.collect.ImmutableList

/** Makes unmodifiable lists (Guava's ImmutableList.copyOf and of). */
object FrozenList {
    @JvmStatic
    fun copyOf(items: Collection<*>): ArrayFrozenList = ArrayFrozenList(ImmutableList.copyOf(items))

    @JvmStatic
    fun of(item: Any): ArrayFrozenList = ArrayFrozenList(ImmutableList.of(item))
}

package app.core

import okhttp3.internal.toImmutableMap

/** Map helpers of okhttp as the app.core files call them. */
object MapHelpers {
    /** A read-only copy of the map, in its order. */
    @JvmStatic
    fun <K, V> toReadOnly(map: Map<K, V>): Map<K, V> = map.toImmutableMap()
}

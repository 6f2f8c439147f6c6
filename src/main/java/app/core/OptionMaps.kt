package app.core

import java.util.Collections

/** Snapshots of option maps. */
object OptionMaps {
    /** An unmodifiable copy of map, in its order; later changes to map do not show in it. */
    @JvmStatic
    fun <K, V> freeze(map: Map<K, V>): Map<K, V> = Collections.unmodifiableMap(LinkedHashMap(map))
}

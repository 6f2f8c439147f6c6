package app.core

/**
 * One entry of a cache index: its id (the row id in storage), the key of the cached content and
 * the content's metadata, name to raw value.
 */
class CachedEntry(
    @JvmField val id: Int,
    @JvmField val key: String,
    @JvmField val metadata: Map<String, ByteArray>
)

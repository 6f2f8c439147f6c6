package app.core

import android.content.Context
import java.io.File

/**
 * One entry of a cache index: its id (the row id in storage), the key of the cached content and
 * the content's metadata, name to raw value.
 */
class CachedEntry(
    @JvmField val id: Int,
    @JvmField val key: String,
    @JvmField val metadata: Map<String, ByteArray>
) {
    /** The metadata's "value", the cached content itself, if the entry holds one. */
    val value: ByteArray? get() = metadata[VALUE]

    companion object {
        /** The name of the entry the app keeps in its cache folder. */
        const val FILE_NAME = "cached_entry"
        const val VALUE = "value"

        /** The entry the app keeps in its cache folder (its content the value), or null while none is kept. */
        @JvmStatic
        fun load(context: Context): CachedEntry? {
            val file = File(context.cacheDir, FILE_NAME)
            return if (file.isFile) CachedEntry(0, FILE_NAME, mapOf(VALUE to file.readBytes())) else null
        }
    }
}

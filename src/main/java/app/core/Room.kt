package app.core

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri
import android.util.SparseArray

/**
 * Where a cache index keeps its entries between runs: a table per cache instance, read whole on
 * start and then written whole or change by change. FilterHolder's type 1 role is one.
 */
interface Room {
    companion object {
        /** Queries the provider and hands the cursor, when there is one, to the callback; then closes it. */
        @JvmStatic
        fun query(resolver: ContentResolver, uri: Uri, projection: Array<String>, selection: String?, callback: (Cursor) -> Unit) {
            resolver.query(uri, projection, selection, null, null)?.use(callback)
        }
    }

    /** Picks the storage of the cache instance with this uid. */
    fun initialize(uid: Long)

    fun exists(): Boolean

    fun deleteStorage()

    /** Fills content (key to entry) and idToKey (entry id to key) from storage. */
    fun load(content: HashMap<String, CachedEntry>, idToKey: SparseArray<String>)

    /** Replaces the stored entries with content. */
    fun storeAll(content: HashMap<String, CachedEntry>)

    /** Writes the entries changed since the last store. */
    fun storeChanges(content: HashMap<String, CachedEntry>)

    /** Records that e was removed; exists says whether it still has data in the cache. */
    fun onRemove(e: CachedEntry, exists: Boolean)

    /** Records that e was added or changed. */
    fun onUpdate(e: CachedEntry)
}

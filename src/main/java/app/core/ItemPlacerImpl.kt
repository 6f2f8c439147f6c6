package app.core

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import dralalio.launcher.savesystem.Database
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Puts items on their places: rows of the Feed table. */
class ItemPlacerImpl(private val database: Database) : ItemPlacer {

    /**
     * Stores the item at the placement. With [replace] an item already at that index gives way;
     * without it, a taken index fails the write.
     */
    suspend fun place(item: ItemInfo, placement: Placement, replace: Boolean) {
        val values = ContentValues().apply {
            put("id", placement.feedId)
            put("type", placement.feedType)
            put("item_id", item.id)
            put("item_type", item.descriptor.itemType)
            put("item_index", placement.index)
        }
        val conflict = if (replace) SQLiteDatabase.CONFLICT_REPLACE else SQLiteDatabase.CONFLICT_ABORT
        withContext(Dispatchers.IO) {
            QueryRunner.run(database, false, true) { db: SupportSQLiteDatabase ->
                db.insert("Feed", conflict, values)
            }
        }
    }
}

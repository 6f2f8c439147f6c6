package app.core

import androidx.sqlite.db.SupportSQLiteDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The shortcuts the repository stores for this item: for an app, those of its app row; for a
 * shortcut, the other ones of the same app; for a group, the shortcuts placed in it. Null when the
 * item is not stored (its id is negative) or of another kind. The items belong to this item's user.
 */
suspend fun ItemInfo.loadShortcuts(repository: ItemRepository): List<ItemInfo>? {
    if (id < 0) return null
    val (sql, args) = when (this) {
        is AppItemInfo -> "SELECT id, package_name, shortcut_id, type, flags FROM Shortcut WHERE app_id = ? ORDER BY rank" to
                arrayOf<Any?>(id)
        is ShortcutItemInfo -> ("SELECT id, package_name, shortcut_id, type, flags FROM Shortcut" +
                " WHERE app_id = (SELECT app_id FROM Shortcut WHERE id = ?) AND app_id != 0 AND id != ? ORDER BY rank") to
                arrayOf<Any?>(id, id)
        is GroupItemInfo -> ("SELECT s.id, s.package_name, s.shortcut_id, s.type, s.flags FROM Feed f" +
                " JOIN Shortcut s ON s.id = f.item_id WHERE f.id = ? AND f.type = ? AND f.item_type = ? ORDER BY f.item_index") to
                arrayOf<Any?>(id, descriptor.itemType, ShortcutStoreImpl.ITEM_TYPE_SHORTCUT)
        else -> return null
    }
    val owner = user
    return withContext(Dispatchers.IO) {
        QueryRunner.run(repository.database, true, false) { db: SupportSQLiteDatabase ->
            val items = ArrayList<ItemInfo>()
            db.query(sql, args).use { cursor ->
                while (cursor.moveToNext()) {
                    val flags = cursor.getInt(4)
                    items.add(ShortcutItemInfo(cursor.getLong(0), ItemDescriptor(ShortcutStoreImpl.ITEM_TYPE_SHORTCUT),
                            cursor.getString(1), cursor.getString(2), owner, cursor.getInt(3)).apply {
                        pinned = (flags and ShortcutStoreImpl.FLAG_PINNED) != 0
                        inUse = (flags and ShortcutStoreImpl.FLAG_IN_USE) != 0
                    })
                }
            }
            items
        }
    }
}

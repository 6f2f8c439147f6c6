package app.core

import dralalio.launcher.savesystem.Database
import androidx.sqlite.db.SupportSQLiteDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Finds the free places of one feed (Feed table rows of [feedId], [feedType]) that holds at most [capacity] items. */
class PlacementFinderImpl(
        private val database: Database,
        private val feedId: Int,
        private val feedType: Int,
        private val capacity: Int
) : PlacementFinder {

    /**
     * The free indexes of the feed, lowest first; none when the item already has a place there or
     * the feed is full.
     */
    suspend fun findPlacements(item: ShortcutItemInfo): List<Placement> = withContext(Dispatchers.IO) {
            QueryRunner.run(database, true, false) { db: SupportSQLiteDatabase ->
                val taken = HashSet<Int>()
                var placed = false
                db.query("SELECT item_index, item_id, item_type FROM Feed WHERE id = ? AND type = ?",
                        arrayOf<Any?>(feedId, feedType)).use { cursor ->
                    while (cursor.moveToNext()) {
                        taken.add(cursor.getInt(0))
                        if (cursor.getLong(1) == item.id && cursor.getInt(2) == item.descriptor.itemType) {
                            placed = true
                        }
                    }
                }
                if (placed) emptyList()
                else (0 until capacity).filter { it !in taken }.map { Placement(feedId, feedType, it) }
            }
    }
}

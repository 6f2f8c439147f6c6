package app.core

import android.content.pm.LauncherApps
import android.content.pm.ShortcutInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import dralalio.launcher.savesystem.Database
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * One update of the stored system (type 0) shortcuts against what LauncherApps reports now; it
 * starts in [scope] when constructed. With [updatePinnedState] each stored pinned flag follows the
 * system's; with [removeMissing] stored shortcuts the system no longer has are deleted. An empty
 * [oldShortcutIds] updates every package, otherwise only those packages of those users (the user
 * given as its serial number).
 */
class NougatShortcutUpdater(
        private val updatePinnedState: Boolean,
        private val removeMissing: Boolean,
        private val oldShortcutIds: Set<PackageUserKey>,
        private val database: Database,
        scope: CoroutineScope,
        private val shortcutStore: ShortcutStore,
        private val launcherAppsHelper: LauncherAppsHelper,
        private val userManager: LauncherUserManager,
        private val databaseQueue: DatabaseQueue
) {
    /** A stored system shortcut as read for the update. */
    private class StoredShortcut(val id: Long, val packageName: String, val shortcutId: String, val user: Long, val flags: Int)

    init {
        scope.launch { update() }
    }

    private suspend fun update() {
        val stored = withContext(Dispatchers.IO) { readStored() }
                .filter { oldShortcutIds.isEmpty() || PackageUserKey(it.packageName, it.user) in oldShortcutIds }
        val launcherApps = (launcherAppsHelper as LauncherAppsHelperImpl).launcherApps
        for ((key, shortcuts) in stored.groupBy { PackageUserKey(it.packageName, it.user) }) {
            val user = userManager.getUserHandle(key.user as Long) ?: continue
            val query = LauncherApps.ShortcutQuery()
                    .setPackage(key.packageName)
                    .setQueryFlags(LauncherApps.ShortcutQuery.FLAG_MATCH_PINNED
                            or LauncherApps.ShortcutQuery.FLAG_MATCH_DYNAMIC
                            or LauncherApps.ShortcutQuery.FLAG_MATCH_MANIFEST)
            // Without the shortcut host permission nothing is known of the package: it is left as it is.
            val current: Map<String, ShortcutInfo> = try {
                withContext(Dispatchers.IO) { launcherApps.getShortcuts(query, user).orEmpty() }.associateBy { it.id }
            } catch (e: SecurityException) {
                continue
            } catch (e: IllegalStateException) {
                continue
            }
            for (shortcut in shortcuts) {
                val info = current[shortcut.shortcutId]
                if (info == null) {
                    if (removeMissing) {
                        (databaseQueue as DatabaseQueueImpl).execute(15) {
                            QueryRunner.run(database, false, true,
                                    BoundQuery(2, "DELETE FROM Shortcut WHERE id = ?", listOf(shortcut.id.toInt())))
                        }
                    }
                    continue
                }
                val item = ShortcutItemInfo(shortcut.id, ItemDescriptor(ShortcutStoreImpl.ITEM_TYPE_SHORTCUT),
                        shortcut.packageName, shortcut.shortcutId, user, ShortcutStoreImpl.TYPE_NOUGAT)
                item.pinned = (shortcut.flags and ShortcutStoreImpl.FLAG_PINNED) != 0
                item.inUse = (shortcut.flags and ShortcutStoreImpl.FLAG_IN_USE) != 0
                if (updatePinnedState && item.pinned != info.isPinned) {
                    (databaseQueue as DatabaseQueueImpl).execute(10) { shortcutStore.setPinned(item, info.isPinned) }
                }
            }
        }
    }

    private fun readStored(): List<StoredShortcut> = QueryRunner.run(database, true, false) { db: SupportSQLiteDatabase ->
        val rows = ArrayList<StoredShortcut>()
        db.query("SELECT id, package_name, shortcut_id, user, flags FROM Shortcut WHERE type = ?",
                arrayOf<Any?>(ShortcutStoreImpl.TYPE_NOUGAT)).use { cursor ->
            while (cursor.moveToNext()) {
                rows.add(StoredShortcut(cursor.getLong(0), cursor.getString(1), cursor.getString(2),
                        cursor.getLong(3), cursor.getInt(4)))
            }
        }
        rows
    }
}

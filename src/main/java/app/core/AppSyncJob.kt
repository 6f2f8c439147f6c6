package app.core

import dralalio.launcher.savesystem.Database
import kotlinx.coroutines.coroutineScope

/**
 * Brings the app data in line with the packages installed ([packageNames]): the App rows through
 * the apps' sync ([AppRowsSync]); with [removeStale], the Widget and Shortcut rows of packages no
 * longer installed are deleted in one transaction; with [reloadIcons], the icons shown are loaded anew. The pages
 * showing a feed load it again afterwards.
 */
class AppSyncJob(
    private val removeStale: Boolean,
    private val reloadIcons: Boolean,
    private val packageNames: Collection<String>,
    private val database: Database,
    private val appRepository: AppRowsSync,
    private val iconRepository: IconRefresher,
    private val folderRepository: FeedStore,
    private val widgetRepository: DaoHandle,
    private val shortcutRepository: DaoHandle,
) {
    suspend fun execute() {
        coroutineScope { appRepository.sync(this) }
        if (removeStale) {
            database.runInTransaction {
                deleteStale(widgetRepository, "Widget")
                deleteStale(shortcutRepository, "Shortcut")
            }
        }
        if (reloadIcons) {
            iconRepository.requestRefresh(0)
        }
        folderRepository.changes.postValue((folderRepository.changes.value ?: 0) + 1)
    }

    /** Deletes the table's rows whose package is not among [packageNames]. */
    private fun deleteStale(repository: DaoHandle, table: String) {
        val names = packageNames.toTypedArray<Any?>()
        val placeholders = names.joinToString(",") { "?" }
        repository.db.openHelper.writableDatabase
            .execSQL("DELETE FROM $table WHERE package_name NOT IN ($placeholders)", names)
    }
}

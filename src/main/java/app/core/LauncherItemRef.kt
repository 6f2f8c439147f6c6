package app.core

import android.content.Context
import core.AppsModel
import core.AppsModelTask
import dralalio.launcher.savesystem.Database
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The launcher's stored items as the options sheet changes them: each change is written to the
 * item's row off the main thread, and then the apps are loaded again from the rows (as after a
 * package change), so the home page and the app drawer show it.
 */
class LauncherItemRef(private val context: Context, private val database: Database, private val appsModel: AppsModel,
        private val feeds: FeedStore) {
    private val scope = MainScope()

    /** Gives the app the name the user chose; an empty name changes nothing. */
    fun rename(item: AppVoteItem, label: String) {
        if (label.isEmpty()) return
        write { cache ->
            val row = cache.snapshots.firstOrNull { it.id == item.record.id } ?: return@write
            row.label = label
            row.normalizedLabel = NormalizedLabel(label.lowercase())
            row.sectionLabel = label.firstOrNull()?.takeIf { it.isLetter() }?.uppercase() ?: "#"
            cache.upsert(row)
        }
    }

    /** Hides the app from the app list (flag 0x100), or shows it there again. */
    fun setHidden(item: AppVoteItem, hidden: Boolean) = write { cache ->
        val row = cache.snapshots.firstOrNull { it.id == item.record.id } ?: return@write
        cache.setFlags(row.id, if (hidden) row.flags or 0x100 else row.flags and 0x100.inv(), System.currentTimeMillis())
    }

    /** Puts the item at the end of the home page's feed (where it already is, it stays). */
    fun addToHome(item: BaseIconLoader) {
        scope.launch(Dispatchers.IO) { feeds.addItem(FeedStore.HOME, item.itemKey) }
    }

    private fun write(block: (CacheManager) -> Unit) {
        scope.launch {
            withContext(Dispatchers.IO) { block(CacheManager(database.requestContext.api)) }
            AppsModelTask(context, appsModel, null).run(this)
        }
    }
}

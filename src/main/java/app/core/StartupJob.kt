package app.core

import android.content.pm.LauncherApps
import android.os.Process
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The options sheet's first load: an app's shortcuts (those its launcher activity publishes and
 * declares, as LauncherApps lists them to the home app), in their rank order, as rows above the
 * sheet's actions; a tap on one starts it.
 */
class StartupJob(private val sheet: ItemOptionsSheet, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val item = sheet.detailsItem as? AppVoteItem ?: return
        val helper = sheet.presenter.viewModel.launcherApps
        val density = sheet.context.resources.displayMetrics.densityDpi
        val rows = withContext(Dispatchers.IO) {
            val ids = helper.loadShortcuts(item.key).map { (it as ShortcutItemInfo).shortcutId }
            if (ids.isEmpty()) return@withContext emptyList<ActionItem>()
            helper.queryShortcuts(LauncherApps.ShortcutQuery.FLAG_MATCH_DYNAMIC or LauncherApps.ShortcutQuery.FLAG_MATCH_MANIFEST,
                item.key.componentName.packageName, item.key.user ?: Process.myUserHandle(), ids)
                .sortedBy { it.rank }
                .map { info ->
                    ActionItem(null, IdCounter.counter.getAndIncrement(), 0, info.shortLabel, null, info).also {
                        it.iconDrawable = helper.launcherApps.getShortcutIconDrawable(info, density)
                    }
                }
        }
        if (rows.isNotEmpty()) {
            sheet.adapter.items.submitList(rows + sheet.adapter.label)
        }
    }
}

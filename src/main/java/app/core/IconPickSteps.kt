package app.core

import android.content.ComponentName
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The component [item] stands for, when it is an app; null otherwise. */
private fun componentOf(item: BaseIconLoader): ComponentName? = (item.itemInfo as? AppItemInfo)?.componentName

/**
 * Gives [item] the icon [entry] names (its pack's drawable; the item's own component where the
 * entry names no activity) in place of the one it has, then reloads the launcher's icons.
 * [completion] is not used: the block runs as its launch starts it.
 */
class IconLoadStep(
    private val holder: ItemHolder,
    private val item: BaseIconLoader,
    private val entry: LabelEntry,
    completion: Continuation<*>?,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        val component = entry.className?.let { ComponentName(entry.packageName, it) } ?: componentOf(item) ?: return
        IconPackIcons.setCustomIcon(holder.helpLinks.preferences, component, entry.pack, entry.drawable)
        holder.helpLinks.refresher.requestRefresh(0)
    }
}

/**
 * [item] (an app with a stable id) was given the pack it already shows: the icon picked for it
 * before goes, so it shows the pack's icon again, and the launcher's icons reload.
 */
class StableIdUpdater(
    private val holder: ItemHolder,
    private val item: BaseIconLoader,
    completion: Continuation<*>?,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        val component = componentOf(item) ?: return
        IconPackIcons.clearCustomIcon(holder.helpLinks.preferences, component)
        holder.helpLinks.refresher.requestRefresh(0)
    }
}

/**
 * Another pack ([pack]; [currentPack] is the one the item shows) was picked for [item]'s icon: on
 * the main thread [sheet] closes and [navigator] shows the item's custom icon page, where one of
 * the icons of the pack in use is picked. [completion] is not used.
 */
class NavigationStep(
    holder: ItemHolder,
    private val navigator: ScreenNavigator,
    private val item: BaseIconLoader,
    currentPack: String?,
    pack: String,
    private val sheet: ScreenContext,
    completion: Continuation<*>?,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        withContext(Dispatchers.Main) {
            (sheet as? ChoiceSheet)?.dismiss()
            CustomIconPages.open(navigator, item)
        }
    }
}

package app.core

import android.content.Context
import android.widget.TextView
import dralalio.launcher.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

/** The rows of a feed page as loaded: the rows in their order and the section headers among them. */
class LoadedRows(@JvmField val rows: List<Any>, @JvmField val sections: List<Any>)

/** Collects a page's rows in their order, and its section headers. */
class RowCollector {
    @JvmField val rows = ArrayList<Any>()

    fun add(row: Any) {
        rows.add(row)
    }

    /** The section headers added, in their order. */
    fun sections(): List<Any> = rows.filterIsInstance<SectionTitle>()
}

/** A section's header row: its icon and title. */
class SectionTitle(@JvmField val icon: Int, @JvmField val title: String) :
    End(title, icon, null, IdCounter.nextId("section_$title"), false)

/** An option row under a section's header; a tap runs its action while it is enabled. */
class OptionsItem(
    @JvmField val title: Int,
    @JvmField val parent: SectionTitle,
    @JvmField val enabled: Boolean,
    @JvmField val icon: Int,
    @JvmField val style: Int,
    @JvmField val action: () -> Unit
) : End("", icon, { if (enabled) action() }, IdCounter.nextId("option_${title}_${parent.title}"), false) {
    override fun bind(holder: TileHolder) {
        super.bind(holder)
        val text = holder.itemView.context.getText(title)
        holder.itemView.findViewById<TextView>(R.id.tile_label).text = if (style == TileBinder.INDENTED) "    $text" else text
        holder.itemView.contentDescription = text
    }
}

/** Makes an option row of a page (AppListFragment's actions). */
fun ImportStore.build(
    title: Int,
    parent: SectionTitle,
    enabled: Boolean,
    icon: Int,
    style: Int = 0,
    targetId: () -> Unit
): OptionsItem = OptionsItem(title, parent, enabled, icon, style, targetId)

/** A row that shows an item of the launcher ([settings]). */
open class ItemRowBase(@JvmField val settings: BaseIconLoader, id: Long) : End(settings.label ?: "", 0, null, id, false)

/**
 * An app's row of a page that selects apps: its label, a check box for [selectionSpec]'s group, and,
 * tapped, it asks [manager] to select or deselect its app.
 */
class AppRow(
    @JvmField val context: Context,
    settings: BaseIconLoader,
    @JvmField val icon: String?,
    id: Long,
    @JvmField val overrideIcon: ColorSpec?,
    @JvmField val footerFormatter: ItemRow.Listener,
    @JvmField val selectionSpec: ClickListenerSpec,
    selected: Boolean,
    @JvmField val preventDowngrade: Boolean,
    @JvmField val manager: FeedPage
) : ItemRowBase(settings, id) {
    @JvmField var checked = selected

    /** The row's lock state: [LOCKED] keeps a checked row checked. */
    @JvmField var state = if (preventDowngrade) LOCKED else 0

    /** The label shown: the given one, else the app's. */
    val label: String? get() = icon ?: settings.label

    /** A tap: the app is selected, or deselected when it was checked. */
    fun onClick() {
        manager.selectItem(settings, !checked, selectionSpec)
    }

    override fun bind(holder: TileHolder) {
        super.bind(holder)
        holder.itemView.findViewById<TextView>(R.id.tile_label).text = (if (checked) "\u2713 " else "") + label
        holder.itemView.setOnClickListener { onClick() }
    }

    override fun toString(): String = "AppRow($label, checked=$checked)"

    companion object {
        const val LOCKED = 49
    }
}

/**
 * Builds the rows of an app list page: the current selection (with its sort and restore-order
 * actions), the suggestions among the other apps, the other apps, the advanced actions and the
 * hidden apps. The count is the number of app rows.
 */
suspend fun buildEditRows(
    page: AppListFragment,
    repository: SyncStore,
    selected: ArrayList<BaseIconLoader>,
    extra: ArrayList<Any>
): Pair<RowCollector, Int> {
    val rows = RowCollector()
    var count = 0
    val apps = repository.sortedItems.filterIsInstance<BaseIconLoader>()
        .filter { it.itemKey.type in page.itemTypes || page.itemTypes.isEmpty() }
    val visible = apps.filter { page.isVisibleItem(it) }
    rows.add(page.currentSelectionHeader)
    selected.forEachIndexed { index, item ->
        rows.add(AppRow(page.appContext, item, null, IdCounter.rowId(item, index), null, page,
            page.defaultSpec, true, false, page))
        count++
    }
    if (page.reorderable && selected.size > 1) rows.add(page.sortByUsageAction)
    if (page.pendingSnapshot != null) rows.add(page.restoreOrderAction)
    val others = visible.filter { it !in selected }
    val suggested = page.getDefaultApps(ArrayList(others)).filter { it !in selected }
    if (suggested.isNotEmpty()) {
        rows.add(page.suggestionsHeader)
        suggested.forEachIndexed { index, item ->
            rows.add(AppRow(page.appContext, item, null, IdCounter.rowId(item, -1 - index), null, page,
                page.defaultSpec, false, false, page))
            count++
        }
    }
    for (item in others) {
        if (item in suggested) continue
        rows.add(AppRow(page.appContext, item, null, IdCounter.rowId(item, 0), null, page,
            page.defaultSpec, false, false, page))
        count++
    }
    extra.forEach { rows.add(it) }
    rows.add(page.advancedHeader)
    rows.add(page.hideAppsAction)
    val hidden = apps.filter { !page.isVisibleItem(it) }
    if (hidden.isNotEmpty()) {
        rows.add(page.blacklistHeader)
        hidden.forEach { rows.add(ItemRowBase(it, IdCounter.rowId(it, 0))) }
    }
    return rows to count
}

/** Whether the item is hidden from the app drawer. */
val BaseIconLoader.hidden: Boolean get() = isHidden()

/** What the item is: its package, user and id. */
val BaseIconLoader.key: ItemInfo get() = itemInfo

/** The item's state bits: 1 while it is enabled (an app of a locked private space is not). */
val BaseIconLoader.flags: Int get() = if (isEnabled()) 1 else 0

/** The colour the item's row takes, if its sort key gives one. */
val BaseIconLoader.color: ColorSpec? get() = cacheProvider as? ColorSpec

/** Whether the item belongs to another profile than the launcher's own. */
fun BaseIconLoader.isInWorkProfile(): Boolean = !isPrimary

/** The items' order when sorted (AppOrderAction's sort). */
val BaseIconLoader.Companion.COMPARATOR: Comparator<BaseIconLoader>
    @Suppress("UNCHECKED_CAST") get() = priorityLow as Comparator<BaseIconLoader>

/** Whether the work profiles are unlocked: none of them is in quiet mode. */
class ProfileState(@JvmField val unlocked: Boolean)

fun ProfileManager.state(): ProfileState =
    ProfileState(getProfileHandles().none { it != mainUser && isQuietModeEnabled(it) })

/** Asks the system to take the work profile out of quiet mode. */
fun OptionsBuilder.promptUnlock() {
    val profiles = KoinJavaComponent.get<ProfileManager>(ProfileManager::class.java)
    CoroutineScope(Dispatchers.Main).launch {
        runCatching { profiles.setQuietModeEnabled(false, ProfileType.WORK) }
    }
}

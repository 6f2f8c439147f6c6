package app.core

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import core.LocationFilter
import dralalio.launcher.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicInteger

/**
 * A screen of rows over the screen that is current when it is made ([location] names it): the
 * rows it builds ([buildItems]) are shown by the navigator, built again on [notifyItemsChanged].
 */
abstract class ScreenPresenter(eventBus: CalculatorViewModel, @JvmField val location: LocationFilter) :
        BaseLauncherNode(eventBus, ViewFilter.ANYCON_VOTING, IntArray(0), true,
                (eventBus.lazyHost.value as ScreenNavigator).currentScreen) {
    /** Where the screen's loads and rebuilds run (the main thread). */
    @JvmField val scope: CoroutineScope = MainScope()

    /** The items that can be voted on. */
    @JvmField val anycons = VotableItems(syncStore)

    /** The client the toggle rows load their icons with. */
    val networkClient: NetworkClient get() = touchHelper

    /** The rows on screen, in their order. */
    var displayedRows: List<Any> = emptyList()
        private set

    init {
        children = emptyList<Any>()
    }

    /** The screen's rows: the first list, then the second. */
    abstract suspend fun buildItems(): ItemLists

    /** What the screen's summary row shows. */
    open fun buildSummary(): SummaryState? = null

    /** The screen has come on screen. */
    open fun onResume() {}

    override fun onActivated() {
        super.onActivated()
        onResume()
    }

    /** Builds the rows again and shows them. */
    fun notifyItemsChanged() {
        scope.launch {
            val lists = buildItems()
            val contract = this@ScreenPresenter as? VotingScreenContract
            // The row of the screen's action (the one built with an actionId) runs it; once it is
            // done, its state shows under the header.
            val state = contract?.getSelectedState()
            val rows = lists.primary + lists.secondary
            rows.filterIsInstance<InfoRow>().filter { it.actionId >= 0 }.forEach { it.onAction = { view -> contract?.onActionClick(view) } }
            displayedRows = if (state == null) rows else
                rows.take(1) + End(state.text, state.iconRes, null, IdCounter.nextId("selected_state"), false) + rows.drop(1)
            children = displayedRows
            if (isSelected) host.submitItems(children, true)
        }
    }

    /** The adapter of the list the rows are shown in. */
    fun listAdapter() = ListAdapterRef(host.recyclerView.adapter!!)

    /** The id of [item]'s row in [section]: the same one each time it is built. */
    fun stableItemId(item: BaseIconLoader, section: Int): Long = IdCounter.nextId("vote_${item.groupId}_$section")

    override fun getChildren(): List<*> = children

    companion object {
        /** Numbers the presenters' action rows. */
        @JvmField val counter = AtomicInteger()
    }
}

/** A list's adapter. */
class ListAdapterRef(@JvmField val adapter: RecyclerView.Adapter<*>)

/** What the voting screen's rows call: a vote changed, the selection state, the action button. */
interface VotingScreenContract {
    fun onVoteChanged(item: BaseIconLoader, checked: Boolean, spec: ClickListenerSpec): Boolean
    fun getSelectedState(): VotedState?
    fun onActionClick(view: View)
}

/** The items that can be voted on: the Anycons, the lists of apps, and the apps the model holds. */
class VotableItems(private val store: SyncStore) {
    /** The Anycons items themselves: their catalogue comes from the back end, which lists none here. */
    val votableAnycons = VotableList(emptyList())
    /** Lists of apps to load (none are defined). */
    val votableAppsLists: List<VotableAppsList> = emptyList()
    /** The launcher's apps. */
    val votableApps: VotableList get() = VotableList(store.sortedItems.filterIsInstance<BaseIconLoader>())
}

/** A list of votable items. */
class VotableList(@JvmField val items: List<BaseIconLoader>)

/** A list of apps that is loaded when the voting screen opens. */
interface VotableAppsList {
    suspend fun resolveAndLoad(items: VotableItems): VotableList?
}

/** Packages that can't be voted on (the launcher itself), with the reason. */
object ExclusionList {
    @JvmField val excluded: Map<String, String> = mapOf("dralalio.launcher" to "the launcher itself")
}

/** A section of a screen's rows: its small icon and, for a titled section, its title. */
open class SectionSpec(@JvmField val iconRes: Int, @JvmField val text: CharSequence?)

/** A section of the voting screen. */
class SectionHeader(iconRes: Int = 0, text: CharSequence? = null) : SectionSpec(iconRes, text)

/** The section a blacklisted item is listed in. */
val AppVoteItem.hiddenItemForId: SectionSpec get() = SectionHeader(R.drawable.ic_ip_act_eye_crossed)

/** A screen's title row: its title over its description. */
class SectionHeader2(context: Context, titleRes: Int, descriptionRes: Int, section: SectionSpec) :
        End(context.getText(titleRes).toString() + "\n" + context.getText(descriptionRes), section.iconRes, null,
                IdCounter.nextId("section_$titleRes"), false)

/** The space above a screen's rows. */
class HeaderRow(@JvmField val height: Int) : End("", 0, null, IdCounter.nextId("header_row"), false)

/** A row of a screen: its text (given, or a resource), its icon and section, and what a tap does. */
class InfoRow(private val titleRes: Int, text: CharSequence?, iconRes: Int, @JvmField val settings: SectionSpec?,
        @JvmField val dividerEnabled: Boolean, @JvmField val actionId: Int, action: (() -> Unit)?) :
        End(text ?: "", iconRes, action, IdCounter.nextId("info_${titleRes}_${text}_$actionId"), false) {
    /** What a tap on the row runs, for the row of a screen's action. */
    @JvmField var onAction: ((View) -> Unit)? = null

    override fun applyTo(adapter: ItemAdapter, holder: TileHolder, root: View) {
        onAction?.invoke(root) ?: super.applyTo(adapter, holder, root)
    }

    override fun bind(holder: TileHolder) {
        super.bind(holder)
        if (titleRes == 0) return
        val title = holder.itemView.context.getText(titleRes)
        holder.itemView.findViewById<TextView>(R.id.tile_label).text = title
        holder.itemView.contentDescription = title
    }
}

/** Builds a row of a screen (see [InfoRow]). */
fun ShortcutStore.build(titleRes: Int = 0, text: CharSequence? = null, iconRes: Int = 0, settings: SectionSpec? = null,
        dividerEnabled: Boolean = false, actionId: Int = -1, action: (() -> Unit)? = null) =
        InfoRow(titleRes, text, iconRes, settings, dividerEnabled, actionId, action)

/** Collects a screen's rows. */
class ItemListBuilder {
    @JvmField val primaryItems = ArrayList<Any>()
    @JvmField val secondaryItems = ArrayList<Any>()
    fun primary(item: Any) {
        primaryItems.add(item)
    }
}

/** A screen's rows: the first list, then the second. */
class ItemLists(@JvmField val primary: List<Any>, @JvmField val secondary: List<Any>) {
    companion object {
        /** The frozen empty list that a message's list field starts as. */
        @JvmField
        val EMPTY_LIST: ItemList = ItemList.copyOf(emptyList<Any>())

        /** A list that can't be changed through the result. */
        @JvmStatic
        fun <T> readOnly(items: List<T>): List<T> = java.util.Collections.unmodifiableList(items)
    }
}

/** Whether a checkable row can be changed. */
enum class RowState { NORMAL, LOCKED }

/** A row that can be checked, for its [loader] in its [clickSpec]'s group. */
interface CheckableRow {
    val loader: BaseIconLoader
    val clickSpec: ClickListenerSpec
    var checked: Boolean
    val state: RowState
}

/** An item's row that a tap checks or unchecks, telling [contract]. */
class ToggleItem(context: Context, item: BaseIconLoader, @Suppress("UNUSED_PARAMETER") icon: Any?, id: Long,
        @JvmField val settings: SectionSpec, private val contract: VotingScreenContract,
        override val clickSpec: ClickListenerSpec, override var checked: Boolean, locked: Boolean,
        @Suppress("UNUSED_PARAMETER") networkClient: NetworkClient?) :
        End(item.label ?: "", settings.iconRes, null, id, false), CheckableRow {
    override val loader: BaseIconLoader = item
    override val state: RowState = if (locked) RowState.LOCKED else RowState.NORMAL

    override fun bind(holder: TileHolder) {
        super.bind(holder)
        holder.itemView.findViewById<TextView>(R.id.tile_label).text = (if (checked) "\u2713 " else "") + text
        holder.itemView.setOnClickListener {
            if (state == RowState.LOCKED || !contract.onVoteChanged(loader, !checked, clickSpec)) return@setOnClickListener
            checked = !checked
        }
    }
}

/** The state a screen shows once its action is done: an icon, a kind, a text. */
class VotedState(@JvmField val iconRes: Int, @JvmField val kind: Int, @JvmField val text: CharSequence, @JvmField val enabled: Boolean)

/** The summary row's text, and whether its action can be used. */
class SummaryState(@JvmField val text: CharSequence, @JvmField val enabled: Boolean = true)

/** The height of the space above a screen's rows: the list's top padding. */
val ScreenNavigator.headerHeight: Int get() = recyclerView.paddingTop

/** When the voting round began: the first time its time was asked for (the back end that sets rounds can't be reached). */
private val votingRoundStart: Long by lazy { System.currentTimeMillis() }

/** The time left in the voting round, which lasts a week. */
val WidgetBinder.totalMillis: Long get() = 7 * 24 * 60 * 60 * 1000L - (System.currentTimeMillis() - votingRoundStart)

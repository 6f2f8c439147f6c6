package app.core

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

/**
 * A screen that edits a feed's items (AppListFragment's base), over the screen that is current when
 * it is made: it loads its rows ([loadRows]) into [items] and the navigator shows them; a change of
 * its source or of the selection loads them again.
 */
abstract class FeedPage(
    @JvmField val dependencies: FeedDependencies,
    @JvmField val mode: ViewFilter,
    @JvmField val itemTypes: Set<Int>,
    @JvmField val hasLimit: Boolean
) : BaseLauncherNode(dependencies.nodeArgs, mode, itemTypes.toIntArray(), true,
        (dependencies.nodeArgs.lazyHost.value as ScreenNavigator).currentScreen), ItemRow.Listener {
    val appContext: Context get() = dependencies.nodeArgs.context

    val sharedPreferences: SharedPreferences get() = prefs

    /** The rows shown, in their order. */
    @JvmField val items = ArrayList<Any>()

    /** The section headers of the rows shown. */
    @JvmField var sections: List<Any> = emptyList()

    /** While true, the selection is being handed to the source and changes from it are not taken. */
    @JvmField var isTransitioning = false

    /** Where the page's loads run (the main thread); [viewScope] the part that ends with its view. */
    @JvmField val scope: CoroutineScope = MainScope()

    @JvmField val viewScope: CoroutineScope = MainScope()

    /** What a row tells when it is tapped: this page, which selects its item. */
    val rowManager: FeedPage get() = this

    /** The button that ends the editing, if the page has one. */
    open val doneButtonItem: SearchItem? = null

    init {
        children = items
    }

    /** The rows of the page, built off the main thread. */
    abstract suspend fun loadRows(): LoadedRows

    /** Loads the rows again and shows them. */
    fun refreshExpiredItems() {
        viewScope.launch {
            val loaded = loadRows()
            items.clear()
            items.addAll(loaded.rows)
            sections = loaded.sections
            dispatchCurrentState().showRows(items, true)
        }
    }

    /** The list the rows are shown in, while this page is on screen. */
    fun dispatchCurrentState(): FeedState = FeedState(this)

    /** The items of a source changed; a silent change is not shown. */
    open fun onSourceChanged(
        source: ResumableSink,
        current: List<BaseIconLoader>,
        previous: List<BaseIconLoader>,
        added: List<BaseIconLoader>,
        removed: List<BaseIconLoader>,
        silent: Boolean
    ) {
        if (!silent) refreshExpiredItems()
    }

    /** The items were added, removed or moved elsewhere: the rows are loaded again. */
    open fun onSelectionChanged(added: Set<BaseIconLoader>, removed: Set<BaseIconLoader>, moved: Set<BaseIconLoader>) {
        refreshExpiredItems()
    }

    /** The page comes on screen: its rows are loaded. */
    open fun onStart() {
        refreshExpiredItems()
    }

    override fun onActivated() {
        super.onActivated()
        onStart()
    }

    /** The page's view is gone: its work on the view ends. */
    open fun onDestroyView() {
        viewScope.coroutineContext.cancelChildren()
    }

    /** The page is being left: what it holds is handed on. */
    open fun onPageIdle() {
        isTransitioning = false
    }

    /** The navigator leaves the page (Back, or another screen): it hands on what it holds and its view goes. */
    override fun cancelScope() {
        onPageIdle()
        onDestroyView()
        super.cancelScope()
    }

    /** The list was pulled to refresh. */
    open fun onRefresh(view: View) {
        refreshExpiredItems()
    }

    /** Goes back to the launcher's base screen. */
    fun resetToBase() {
        host.resetToBase()
    }

    /** The header shown above the rows. */
    open fun getCurrentRoot(): ModelHolder? = null

    override fun getPendingUpdate(): ModelHolder? = getCurrentRoot()

    /** A row's item was checked or unchecked with the given spec; false when not handled. */
    open fun selectItem(item: BaseIconLoader, selected: Boolean, selectionSpec: ClickListenerSpec): Boolean = false

    override fun onItemMove(from: Int, to: Int): Boolean = false
}

/** A page's list as it is shown: the navigator's adapter while the page is on screen. */
class FeedState(private val page: FeedPage) {
    @JvmField val adapter: ItemAdapter = page.host.itemAdapter

    /** Shows rows in the list, if the page is on screen. */
    fun showRows(rows: List<Any>, animate: Boolean) {
        page.children = ArrayList(rows)
        if (page.isSelected) page.host.submitItems(page.children, animate)
    }
}

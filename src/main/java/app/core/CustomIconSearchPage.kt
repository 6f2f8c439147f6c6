/*
 * A launcher page for choosing a replacement icon for one app from an icon pack, either by
 * browsing categories or by typing a search query. With an empty query, loadItems shows category
 * headers built once from the pack index and expands only the header whose title equals
 * currentTitle. With a query, buildItems runs an IconSearchTask over catalog and passes in the
 * previous searchResult. Results from debouncedItemSource are filtered to this page and restart
 * loading. Items are cached per icon id, and picking one stores it in the pack and notifies the
 * repository.
 */
package app.core

import core.LocationFilter
import android.graphics.drawable.Drawable
import android.util.LruCache
import android.view.View
import dralalio.launcher.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.abs

internal class CustomIconSearchPage(
    iconPack: IconPack,
    entry: AppEntry,
    screenContext: ScreenEventContext,
    host: LauncherContext,
    iconPackRepositoryRef: IconPackRepositoryRef,
    schedulerRef: SchedulerRef,
    iconPool: IconPoolManager,
    provider: Iconpack2SystemAppIconMapBridge,
    dispatchers: NodeDispatchers,
    debouncedItemSource: DebouncedItemSource,
    callback: ListCallback?
) : BaseLauncherNode(
    screenContext,
    LocationFilter.CUSTOM_ICON,
), QueryReceiver {

    companion object {
        // Waits 500 ms when the query shrank by one character, or grew by one
        // character to a power-of-two length above 3.
        suspend fun delayWhileTyping(query: String, previousQuery: String) {
            val length = query.length
            val previousLength = previousQuery.length
            // Example: "abc" to "abcd" waits, since 4 > 3 and 4 and 3 is 0; "abcd" to "abcde" does
            // not, since 5 and 4 is 4; "abcd" to "abc" waits because the query shrank by one.
            if (abs(length - previousLength) == 1 &&
                (length == previousLength - 1 || length > 3 && (length and length - 1) == 0)
            ) {
                delay(500)
            }
        }
    }

    private val iconPack: IconPack = iconPack
    private val entry: AppEntry = entry
    private val host: LauncherContext = host
    private val iconPool: IconPoolManager = iconPool
    private val provider: Iconpack2SystemAppIconMapBridge = provider
    private val dispatchers: NodeDispatchers = dispatchers
    private val itemsSource: DebouncedItemSource = debouncedItemSource
    private val callback: ListCallback? = callback

    private var query: String = ""
    /**
     * Read once at construction; the cast throws ClassCastException if schedulerRef is another
     * implementation.
     */
    private val iconSize: Int = (schedulerRef as SchedulerRefImpl).getIconSize()
    var catalog: IconCatalog = IconCatalog(emptyList())
    /**
     * Built on first use without synchronization, so it must only be touched from one thread;
     * every list reuses the same instance.
     */
    private val placeholderLazy: Lazy<NoMatchPlaceholder> =
        lazy(LazyThreadSafetyMode.NONE) { NoMatchPlaceholder() }
    /**
     * Holds up to 100 items keyed by icon id, so rebuilds return the same item objects; the least
     * recently used are evicted and later recreated.
     */
    private val itemCache = LruCache<String, CustomIconItem>(100)

    /**
     * The host's search flag: set true in onActivated and reset to false in clearDirty.
     */
    private val stateFlow: MutableStateFlow<Boolean> = (host as LauncherContextImpl).searchActive

    private val iconPackRepository: IconPackRepository =
        (iconPackRepositoryRef as IconPackRepositoryRefImpl).getRepository()

    private var searchAction: SearchAction = createSearchAction()
    /**
     * Height is the toolbar padding plus the top inset; onReleased recomputes it so the next
     * display uses the current inset.
     */
    private var paddingItem: Padding = Padding(resolvePaddingSize())
    private val packIdentity: PackIdentity = iconPack.getIdentity()

    private val imageLoader: IconLoader = IconLoader.of(entry)

    /**
     * Built on the first empty-query load and then kept; nothing in this class rebuilds it.
     */
    private var iconItems: List<CategoryHeaderItem>? = null
    /**
     * Last search result, written by itemsSource updates and by buildItems; its query is the
     * baseline for delayWhileTyping.
     */
    private var searchResult: ResolveResultEntity? = null
    var currentTitle: CharSequence? = null
    var keepQueryOnBack: Boolean = false
    /**
     * Becomes true in attachToRegistry; only then is the no-match placeholder appended.
     */
    private var attached: Boolean = false
    var hasNoMatch: Boolean = false

    private fun resolvePaddingSize(): Int {
        val metrics = screenMetrics as ScreenMetricsImpl
        val topInset = metrics.topInset
        return DimenUtils.getPixelSize(metrics.context, R.dimen.toolbar_padding_size) + topInset
    }

    override fun attachToRegistry() {
        super.attachToRegistry()
        attached = true
        scope.launch {
            itemsSource.updates.collect {
                // Updates carry their target page, and this identity check skips those meant for
                // other pages.
                if (it.page !== this@CustomIconSearchPage) return@collect
                searchResult = it.value
                restartLoadingJob()
            }
        }
    }

    override fun isReady(): Boolean {
        return false
    }

    override fun getPendingUpdate(): ModelHolder2 {
        return ModelHolder2(query, null)
    }

    override fun clearDirty() {
        super.clearDirty()
        stateFlow.value = false
        // Rebuilding searchAction after clearing keeps the toolbar icon and hint in step with the
        // now empty query.
        query = ""
        searchAction = createSearchAction()
    }

    override fun onActivated() {
        super.onActivated()
        stateFlow.value = true
    }

    override fun onReleased() {
        paddingItem = Padding(resolvePaddingSize())
        super.onReleased()
    }

    /**
     * The first back press with a non-empty query clears it, requests an update and is consumed.
     * Only when the query is empty, or keepQueryOnBack is set, does super decide whether to
     * navigate back to the entry's return target.
     */
    override fun isAccessible(): Boolean {
        if (!keepQueryOnBack && query.isNotEmpty()) {
            query = ""
            searchAction = createSearchAction()
            NodeUpdates.requestUpdate(this)
            return true
        }
        return if (super.isAccessible()) {
            getNavigator().navigateBack(entry, getNodeState().returnTarget)
            true
        } else false
    }


    override suspend fun loadItems(): ListHeadNode<Entry> {

        // The app's icon is loaded once per build and handed to each new item as its placeholder.
        val placeholder = (iconPool as IconPoolManagerImpl).loadIcon(entry, true)

        if (query.isEmpty()) {

            val items = ArrayList<ScreenItem?>()

            items.add(paddingItem)

            val list = iconItems ?: run {
                val categoryNames = iconPack.getIndex().categoryNames
                val group = CategoryGroup(categoryNames.size)
                categoryNames
                    .mapIndexed { index, name ->
                        CategoryHeaderItem(
                            this,
                            name,
                            group,
                            index,
                            provider.iconMap
                        )
                    }
                    .also {
                        iconItems = it
                    }
            }

            // A local snapshot, so the whole build reads one catalog even if the public field is
            // reassigned meanwhile.
            val catalog = catalog

            // With zero or one category, no headers are expanded: the first catalog category is
            // listed flat. If the catalog is empty and the page is attached, only the placeholder
            // follows the padding.
            if (list.size <= 1) {

                val rr = catalog.categories.firstOrNull()
                if (rr != null) {
                    rr.icons.forEach {
                        items.add(createItem(it, packIdentity, placeholder))
                    }
                } else if (attached) {
                    items.add(placeholderLazy.value)
                }

            } else {

                list.forEach {
                    val title = it.title
                    items.add(it)

                    // Every header is listed, but only the one matching currentTitle is followed
                    // by its icons.
                    if (currentTitle != title) return@forEach

                    val icons = catalog.categories.find { r ->
                        r.name == title
                    }

                    // The selected category has no entry in the catalog, so the placeholder stands
                    // in and hasNoMatch records it.
                    if (icons == null) {
                        hasNoMatch = true
                        items.add(placeholderLazy.value)
                    } else {
                        hasNoMatch = false
                        icons.icons.forEach { icon ->
                            items.add(createItem(icon, packIdentity, placeholder))
                        }
                    }
                }
            }

            return ListHeadNode(items, sections)
        }

        return buildItems(placeholder)
    }

    suspend fun buildItems(placeholder: Drawable?): ListHeadNode<Entry> {
        // Pauses while typing, compared against the query of the last result.
        delayWhileTyping(query, searchResult?.query ?: "")
        val task = IconSearchTask(catalog, query, searchResult, dispatchers.default)
        // The search runs on the default dispatcher; storing its result feeds the next delay check
        // and the next task.
        val result = withContext(Dispatchers.Default) { task.search() }
        searchResult = result
        val list = result.icons.map {
            createItem(it, packIdentity, placeholder)
        }
        // Two extra slots cover the padding and the optional placeholder.
        val items = ArrayList<ScreenItem?>(list.size + 2)

        items.add(paddingItem)
        items.addAll(list)

        // The placeholder is appended after the results whenever the page is attached, whether or
        // not there are results.
        if (attached) items.add(placeholderLazy.value)

        return ListHeadNode(items, sections)
    }

    override fun getDragHelper(): SearchAction {
        return searchAction
    }

    /**
     * Combines super's hash, the pack identity and the stable hash of the entry's component,
     * matching the fields equals compares.
     */
    override fun hashCode(): Int {
        var hashCode = super.hashCode() * 31
        val packIdentity = packIdentity
        val packIdentityHash = packIdentity.hashCode()
        hashCode = (hashCode + packIdentityHash) * 31
        val componentHash: Int = entry.component.stableHash()
        return hashCode + componentHash
    }

    /**
     * Each time a view attaches, the host is asked to show the keyboard for the toolbar text
     * field.
     */
    override fun attachView(view: View?) {
        super.attachView(view)
        (host as LauncherContextImpl).eventBus.post(UiCommand.SHOW_KEYBOARD_FOR_TOOLBAR_EDIT_TEXT)
    }

    /**
     * Does not load directly; it stores the query, rebuilds the toolbar action and leaves
     * reloading to updateSelection.
     */
    override fun updateQuery(query: String) {
        this.query = query
        searchAction = createSearchAction()
        updateSelection()
    }

    /**
     * Empty query: search icon with the apps hint. Otherwise: keyboard icon with no hint.
     */
    fun createSearchAction(): SearchAction {
        return if (query.isEmpty()) SearchAction(
            R.drawable.ic_ip_act_search,
            2,
            context.getString(R.string.search_apps_hint),
            false
        ) else SearchAction(R.drawable.ic_ip_act_keyboard, 2, null, false)
    }

    fun createItem(
        icon: CustomIconEntry,
        identity: PackIdentity,
        placeholder: Drawable?
    ): CustomIconItem {

        // On a cache hit, identity and placeholder are ignored; the item keeps the values it was
        // created with.
        itemCache[icon.id]?.let {
            return@createItem it
        }

        return CustomIconItem(
            context,
            icon,
            iconPackRepository,
            identity,
            placeholder,
            iconSize,
            setCustomIcon = ::setCustomIcon,
            imageLoader
        ).also {
            itemCache.put(icon.id, it)
        }
    }

    /**
     * Handed to every item as its selection callback; it records the icon id for this app and then
     * signals that the pack changed.
     */
    private fun setCustomIcon(icon: CustomIconEntry) {
        iconPack.setCustomIcon(entry, icon.id)
        iconPackRepository.notifyIconPackEdited()
    }

    override fun isCallback(): Boolean {
        return false
    }

    /**
     * Pages are equal only when super agrees and both the pack identity and the app entry match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CustomIconSearchPage) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        val otherPage = other
        if (packIdentity != otherPage.packIdentity) {
            return false
        } else if (!(entry == otherPage.entry)) {
            return false
        }
        return true
    }

}

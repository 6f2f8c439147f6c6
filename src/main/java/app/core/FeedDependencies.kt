package app.core

import org.koin.java.KoinJavaComponent

/**
 * The services a feed page (an app list page, [FeedPage]) is built with, as AppListFragment hands
 * them on from its [Preferences]; what the screens are built with and the home feed come from
 * the program's dependency module.
 */
class FeedDependencies(
    @JvmField val launcher: ActionHost,
    @JvmField val appStore: ClockRepository,
    @JvmField val iconCache: BackupStore,
    @JvmField val themeManager: ThemeResolver,
    @JvmField val widgetStore: DataStore,
    @JvmField val userManager: NetworkClient,
    @JvmField val eventBus: StateHolder,
    @JvmField val dispatchers: AppScope,
    @JvmField val usageStore: TelemetryStore,
    @JvmField val feedStore: SyncStore
) : LauncherComponent {
    /** What every screen node is built with. */
    val nodeArgs: CalculatorViewModel by lazy { KoinJavaComponent.get<CalculatorViewModel>(CalculatorViewModel::class.java) }

    override fun getAppRepository(): SyncStore = feedStore

    override fun getFavoritesStore(): FeedFavorites =
        FeedFavorites(KoinJavaComponent.get<FeedStore>(FeedStore::class.java), feedStore)
}

/** The items of the home feed ([FeedStore.HOME]), looked up in the launcher's items. */
class FeedFavorites(private val feeds: FeedStore, private val items: SyncStore) {
    /** The home feed's items now, in the drawer's order. */
    fun snapshot(): List<BaseIconLoader> {
        val keys = feeds.getItems(FeedStore.HOME).toSet()
        return items.sortedItems.filterIsInstance<BaseIconLoader>().filter { it.itemKey in keys }
    }
}

/** A page's item source that keeps at most one item. */
interface SingleItemSink : ResumableSink

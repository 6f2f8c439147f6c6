package app.core

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent

/**
 * The home page's favorites as an app list page edits them: the items of the home feed
 * ([FeedStore.HOME]), in their order; a submit writes the feed again in the order given.
 */
class HomeFeedSink(private val feeds: FeedStore, private val favorites: FeedFavorites) :
    java.util.AbstractCollection<BaseIconLoader>(), ResumableSink {
    private var items: List<BaseIconLoader> = emptyList()
    private var lastWrite: Job? = null

    /** Reads the feed's items (off the main thread). */
    fun reload() {
        items = favorites.snapshot()
    }

    override val size: Int get() = items.size

    override fun iterator(): MutableIterator<BaseIconLoader> = ArrayList(items).iterator()

    override fun getLimit(): Int = 0

    override fun getItemType(): Int = AppVoteItem.ITEM_TYPE

    override fun submitItems(items: List<BaseIconLoader>, silent: Boolean) {
        val previous = this.items
        this.items = ArrayList(items)
        val before = lastWrite
        lastWrite = MainScope().launch(Dispatchers.IO) {
            before?.join()
            previous.forEach { feeds.removeItem(FeedStore.HOME, it.itemKey) }
            items.forEach { feeds.addItem(FeedStore.HOME, it.itemKey) }
        }
    }
}

/** The page that edits the home page's favorites (the home widget sheet's "Edit favorites"). */
class FavoritesPage(appSource: HomeFeedSink, prefs: Preferences) : AppListFragment(appSource, prefs = prefs) {
    companion object {
        /** Opens the page over the current screen, once the favorites are read. */
        @JvmStatic
        fun open(context: Context) {
            val feeds = KoinJavaComponent.get<FeedStore>(FeedStore::class.java)
            val store = KoinJavaComponent.get<SyncStore>(SyncStore::class.java)
            val sink = HomeFeedSink(feeds, FeedFavorites(feeds, store))
            MainScope().launch {
                withContext(Dispatchers.IO) { sink.reload() }
                val page = FavoritesPage(sink, KoinJavaComponent.get(Preferences::class.java))
                KoinJavaComponent.get<ScreenNavigator>(ScreenNavigator::class.java).setCurrentScreen(page)
            }
        }
    }
}

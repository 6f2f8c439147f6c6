package app.core

import java.util.concurrent.ConcurrentHashMap

/**
 * The repository of home items that the injector also hands out as [ClockRepository]: resolves a
 * list item (a folder, an app list) to what it holds. A result is kept in [entries] until the
 * entries are cleared or a reload is asked for; [loadItems] loads one. It is also the app state
 * ([AppContextImpl]) the screen nodes register with: the module hands it where they take one.
 */
class DefinitionResolver(private val loadItems: suspend (BaseIconLoader) -> LoadedResult?) : AppContextImpl(), ClockRepository, BaseRepository {
    /** The kept results, by item (items with an equal key share one). */
    @JvmField val entries: MutableMap<BaseIconLoader, LoadedResult> = ConcurrentHashMap()

    /** Who registered to use the definitions (the notification listener while it lives). */
    @JvmField val handlers: MutableList<Any> = java.util.concurrent.CopyOnWriteArrayList()

    /** The kept definitions, as [entries]. */
    @JvmField val definitions: MutableMap<BaseIconLoader, LoadedResult> = entries

    /** The notifications held back while batching is on (the notification listener holds them). */
    @JvmField val pending = PendingNotifications()

    /** The item model whose items the definitions resolve. */
    val store: LauncherModel2
        get() = org.koin.java.KoinJavaComponent.get(LauncherModel2::class.java)

    fun registerHandler(handler: Any) {
        handlers.add(handler)
    }

    fun unregisterHandler(handler: Any) {
        handlers.remove(handler)
    }

    /** What [item] holds; [reload] loads it again instead of answering the kept result. */
    suspend fun resolve(item: BaseIconLoader, reload: Boolean): LoadedResult? {
        if (!reload) {
            entries[item]?.let { return it }
        }
        val result = loadItems(item)
        // A null result is not kept, so the next call tries again.
        if (result != null) {
            entries[item] = result
        } else {
            entries.remove(item)
        }
        return result
    }

    /** The kept results of [scope]'s items, in their order (items with none kept left out). */
    fun resolve(scope: ResolveScope): List<LoadedResult> = scope.items.mapNotNull { entries[it] }
}

package app.core

import core.LocationFilter
import org.koin.java.KoinJavaComponent

// What ProUpgradeController asks of its action host, its stores and the home items' repository.

/** A pinned shortcut that the upgrade controller places: in the favourites or, with Pro, all apps. */
typealias Folder = ShortcutItemInfo

/** Shows the sheet [renderer] draws over the activity the host follows, without waiting for it. */
fun ActionHost.observe(renderer: Callback2) =
    (this as RemoteResponseService).send(UnaryCallback { renderer.invoke(it) })

/** Shows the sheet [renderer] draws and waits until it closes (see [execute]). */
suspend fun ActionHost.fetch(renderer: Callback2): SheetResult = execute(renderer)

/** Shows the sheet [renderer] draws on [host] and waits until it closes; gives what closed it. */
suspend fun withContext(host: ActionHost, renderer: Callback2): EventItem = awaitEvent(host, renderer)

/** The option a sheet closed with; null when a button, back or a tap outside closed it. */
val SheetResult.payload: Any?
    get() = if (status == EventItem.POSITIVE) items.firstOrNull() else null

/** The folder that a location sheet's option chooses: the favourites are the home page's shortcuts. */
fun Any?.toItems(): ViewFilter? = when (this) {
    LocationFilter.HOME -> ViewFilter.SHORTCUTS
    LocationFilter.ALL -> ViewFilter.ALL
    else -> null
}

/** The home page's favourites (its feed), which take in the items placed there. */
val ClockRepository.folderHandler: FeedStore
    get() = KoinJavaComponent.get(FeedStore::class.java)

/** Puts the shortcut at the end of the home page's favourites. */
fun FeedStore.acceptFolderItem(item: Folder) =
    addItem(FeedStore.HOME, IconSize(item.id.toInt(), ShortcutStoreImpl.ITEM_TYPE_SHORTCUT))

/** Stores, and sets on the item, whether the shortcut is pinned; gives the item. */
fun ImportStore.setPinned(item: Folder, pinned: Boolean): Folder {
    (this as ShortcutItemStore).setPinned(item, pinned)
    return item
}

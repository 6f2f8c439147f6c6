package app.core

/** What FilterHolder's type 9 cleanup asks about the stored items. */
interface ItemOptions {
    /** The shortcut and hosted items in source that no screen shows any more. */
    suspend fun findUnusedItems(source: ItemSource): List<ItemInfo>
}

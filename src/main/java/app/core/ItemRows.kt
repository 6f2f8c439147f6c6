package app.core

/**
 * An [ItemRow] built with Kotlin's named and default arguments: no flags, an id drawn for the
 * item's key, and the item's own section.
 */
fun ItemRow(
    flags: Int = 0,
    item: BaseIconLoader,
    id: Long = IdCounter.nextId(item.itemKey),
    shortcutItem: CacheProvider = item.cacheProvider
): ItemRow = ItemRow(flags, item, id, shortcutItem, 0)

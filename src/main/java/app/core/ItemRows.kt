package app.core

/**
 * An [ItemRow] built with Kotlin's named and default arguments: no flags, an id drawn for the
 * item's key and the item's own section unless given (null stands for the default, which also
 * keeps this function apart from ItemRow's own constructor).
 */
fun ItemRow(
    flags: Int = 0,
    item: BaseIconLoader,
    id: Long? = null,
    shortcutItem: CacheProvider? = null
): ItemRow = ItemRow(flags, item, id ?: IdCounter.nextId(item.itemKey), shortcutItem ?: item.cacheProvider, 0)

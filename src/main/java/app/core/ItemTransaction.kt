package app.core

/** The launcher items one layout change writes together; each item is kept once, in order. */
class ItemTransaction {
    val items = LinkedHashSet<ItemInfo>()

    fun add(item: ItemInfo) {
        items.add(item)
    }
}

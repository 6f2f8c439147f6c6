package app.core

/**
 * Builds what a list page shows: its rows ([list]) and its scrollbar sections ([items]). Each row
 * added under another section than the row before opens that section.
 */
class ResultBuilder(capacity: Int) {
    @JvmField val items: MutableList<SectionItem> = ArrayList()
    @JvmField val list: MutableList<StandardItem> = ArrayList(capacity)

    fun add(row: StandardItem) {
        list.add(row)
        val key = row.key ?: return
        if (items.isEmpty() || items[items.size - 1].key != key) {
            items.add(SectionItem(key, 0))
        }
    }
}

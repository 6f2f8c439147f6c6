package app.core

/** Told when the home screen layout changes, and when it is reset. */
interface LayoutChangeListener {
    fun onLayoutReset()

    /**
     * The layout went from [oldItems] to [newItems] ([addedItems] and [removedItems] are the
     * difference) within [transaction]; [isLoading] while it is loaded from storage.
     */
    fun onLayoutChanged(
            transaction: ItemTransaction,
            oldItems: List<ItemInfo>,
            newItems: List<ItemInfo>,
            addedItems: List<ItemInfo>,
            removedItems: List<ItemInfo>,
            isLoading: Boolean,
            animate: Boolean)
}

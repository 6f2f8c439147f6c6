/*
 * Polls the node's children up to ten times, 200 ms apart, for the ItemRow whose settings are this
 * loader, and scrolls the grid to its index; after ten misses nothing scrolls.
 */
package app.core

import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.delay

private suspend fun scrollToItemContinuation(
    node: BaseLauncherNode,
    scrollbar: ScrollbarController,
    loader: BaseIconLoader
) {
    var curItems: List<ListEntry> = emptyList()
    repeat(10) {
        @Suppress("UNCHECKED_CAST")
        val newItems = node.getChildren() as List<ListEntry>

        // Searches only when the children differ from the last poll's, so an empty first poll is
        // skipped.
        if (newItems != curItems) {
            val currentIndex = newItems.indexOfFirst { item ->
                if (item is ItemRow) {
                    item.settings == loader
                } else false
            }

            if (currentIndex >= 0) {
                (scrollbar.gridHolder.recyclerView.layoutManager as? LinearLayoutManager)
                    ?.scrollToPositionWithOffset(currentIndex, scrollbar.sectionIndexAtTouch)
                return
            }
        }

        delay(200)
        curItems = newItems
    }
}

/*
 * Fetches icons for the themed context, waits for the pending load, then swaps the icons into the
 * adapter. It then smooth-scrolls the list horizontally by position pixels over 1000 ms with a
 * linear interpolator.
 */
package app.core

import android.view.animation.LinearInterpolator

import androidx.recyclerview.widget.RecyclerView

class RecyclerScrollCoroutine(
    private val adapter: CustomIconAdapter,
    private val startX: ThemedContext,
    private val loader: PendingLoad,
    private val scrollParams: ScrollParams,
) {

    suspend fun invokeSuspend(): Any? {
        val currentIcons = adapter.loadItems(startX)
        loader.await()
        adapter.replaceIcons(currentIcons)

        val interpolator = scrollParams.interpolator as LinearInterpolator
        val scrollAmount = scrollParams.position
        (scrollParams.recyclerView as RecyclerView).smoothScrollBy(scrollAmount, 0, interpolator, 1000)

        return Unit
    }
}

/*
 * Runs an endless slideshow: entries are loaded once off the main thread, then each pass loads one
 * icon on the IO dispatcher, shows that entry's title and icon, fades both in, holds, and fades
 * them out.
 */
package app.core

import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/** Cycles endlessly through the loaded entries, fading each icon and title in and out. */
class SlideshowLoop(
    private val titleView: TextView,
    private val imageView: ImageView,
    private val notifCtrl: AppScope,
    private val imgCache: SwitchingProvider,
    private val cachedImages: LinkedHashMap<AppId, Drawable>
) {
    suspend fun run(scope: CoroutineScope) {
        val pages = withContext(Dispatchers.Default) {
            notifCtrl.loadEntries()
        }
        // With no entries it returns at once, which also keeps the modulo below from dividing by
        // zero.
        if (pages.isEmpty()) return
        var index = 0
        while (true) {
            // The modulo wraps the index, so with 3 entries index 4 shows pages[1].
            val app = pages[index % pages.size]
            val iconJob = scope.async(Dispatchers.IO) {
                imgCache.loadIcon(notifCtrl, cachedImages, app)
            }
            // This 600 ms wait overlaps the icon load, so even a fast load waits the full gap.
            delay(600)
            val icon = iconJob.await()
            titleView.text = app.title
            imageView.setImageDrawable(icon)
            index++
            imageView.animate().alpha(1f)
                .setInterpolator(Interpolators.FADE_IN).setDuration(300)
            titleView.animate().alpha(1f)
                .setInterpolator(Interpolators.FADE_IN).setDuration(300)
            // Holds the entry for 1200 ms after the fade-in starts.
            delay(1200)
            imageView.animate().alpha(0f)
                .setInterpolator(Interpolators.FADE_OUT).setDuration(250)
            titleView.animate().alpha(0f)
                .setInterpolator(Interpolators.FADE_OUT).setDuration(250).awaitEnd()
        }
    }
}

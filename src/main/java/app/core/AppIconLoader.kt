package app.core

import android.content.Context

/** Loads the icons of a page's app tiles into their views, keeping each in the page's [cache]. */
class AppIconLoader(private val context: Context, private val cache: GridUtils) {
    /** Loads [tile]'s app icon (a kept one where there is one) and shows it. */
    suspend fun load(tile: AppTileHolder) {
        val item = tile.item ?: return
        val drawable = cache.drawables[item] ?: item.loadIcon(context, true)?.also { cache.drawables[item] = it }
        tile.icon.setImageDrawable(drawable)
    }
}

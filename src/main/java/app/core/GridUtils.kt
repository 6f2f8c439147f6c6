package app.core

import android.graphics.drawable.Drawable

/** The drawables of a page's app tiles, kept by app. */
class GridUtils {
    @JvmField val drawables: MutableMap<BaseIconLoader, Drawable> = HashMap()

    /**
     * Whether a drawable is kept for [tile]'s app while the app is one of [source]'s items;
     * [drop] forgets the drawable then.
     */
    fun getCachedDrawable(tile: AppTileHolder, source: ResumableSink, drop: Boolean): Boolean {
        val item = tile.item ?: return false
        if (!source.contains(item)) return false
        return (if (drop) drawables.remove(item) else drawables[item]) != null
    }
}

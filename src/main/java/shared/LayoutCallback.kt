package shared

import androidx.recyclerview.widget.GridLayoutManager
import dralalio.launcher.R
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity

/**
 * The span sizes of a screen's grid; the kind selects the screen.
 * Kind 1, the wallpaper collection: a wallpaper tile takes one column, every other row (links,
 * category headers and thumbnails, spacers, the error tile) the whole width.
 */
class LayoutCallback(
    @JvmField val activity: WallpaperCollectionActivity,
    @JvmField val layoutManager: GridLayoutManager,
    @JvmField val kind: Int,
) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int = when (kind) {
        1 -> if (activity.wallpaperAdapter.getItemViewType(position) == R.layout.wallpaper_collection_wallpaper_tile) {
            1
        } else {
            layoutManager.spanCount
        }
        else -> throw IllegalStateException("Unknown span lookup $kind")
    }
}

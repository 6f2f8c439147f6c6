package shared

import android.app.WallpaperManager
import android.graphics.drawable.BitmapDrawable
import android.view.View
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A click listener of a screen's view; the kind selects what a click does.
 * Kind 14: the wallpaper collection's action button sets the wallpaper shown in the expanded
 * preview as the system wallpaper, then closes the screen.
 */
class ViewClickListener(
    @JvmField val kind: Int,
    @JvmField val activity: WallpaperCollectionActivity,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            14 -> {
                val bitmap = (activity.expandedWallpaperView.drawable as? BitmapDrawable)?.bitmap ?: return
                Coroutines.lifecycleScope(activity).launch {
                    Coroutines.withContext(Dispatchers.IO) {
                        WallpaperManager.getInstance(activity).setBitmap(bitmap)
                    }
                    activity.finish()
                }
            }
            else -> throw IllegalStateException("Unknown click action $kind")
        }
    }
}

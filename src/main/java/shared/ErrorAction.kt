package shared

import android.view.View
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity
import dralalio.launcher.util.exception.ServerConnectionException

/**
 * The action of an error tile; the kind selects it.
 * Kind 14: the wallpaper collection could not be loaded ([error]); a tap retries at once, in place
 * of the waiting automatic retry.
 */
class ErrorAction(
    @JvmField val activity: WallpaperCollectionActivity,
    @JvmField val kind: Int,
    @JvmField val error: ServerConnectionException,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            14 -> {
                activity.loadJob?.cancel(null)
                activity.loadJob = null
                Coroutines.launch(Coroutines.lifecycleScope(activity), null, ThemeSetupJob(activity, null), 3)
            }
            else -> throw IllegalStateException("Unknown error action $kind")
        }
    }
}

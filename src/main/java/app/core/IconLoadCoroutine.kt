/*
 * Loads the activity's icon on the IO dispatcher and then shows it in the image view.
 */
package app.core

import androidx.appcompat.widget.AppCompatImageView
import dralalio.launcher.shortcut.AddItemActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class IconLoadCoroutine(
    private val imageView: AppCompatImageView,
    private val activity: AddItemActivity,
    private val helper: IconHelper,
) {
    suspend fun load() {
        val drawable: GrayscaleBitmapDrawable = withContext(Dispatchers.IO) {
            loadIcon(
                item = activity,
                dm = helper,
            )
        }

        // Runs on the caller's context after withContext returns, not on the IO pool.
        imageView.setImageDrawable(drawable)
    }
}

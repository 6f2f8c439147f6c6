package shared

import android.app.Activity
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity

/**
 * The wallpaper collection screen's answers to its window: the system bar insets, which its
 * content draws behind, and the result of an activity it started.
 */
class ActivityCallbacks(
    @JvmField val activity: WallpaperCollectionActivity,
) : ActivityResultCallback<ActivityResult>, OnApplyWindowInsetsListener {

    /** A wallpaper set by another app (RESULT_OK) ends the screen, as setting one here does. */
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            activity.finish()
        }
    }

    /**
     * The action button keeps clear of the navigation bar (through the bottom guideline) and the
     * list scrolls on under both bars; the insets go on to the header (see ActionDispatcher kind 4).
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(bars.left, 0, bars.right, 0)
        activity.bottomGuideline.setGuidelineEnd(bars.bottom)
        val list = activity.recyclerView
        list.setPadding(list.paddingLeft, list.paddingTop, list.paddingRight, bars.bottom)
        return insets
    }
}

package app.core

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity

/**
 * Activity that dialogs, sheets and pages take as their context: the helpers they call on it
 * beside the Activity's own.
 */
abstract class ActivityContext : LauncherActivity(), ComponentHost, ViewHolderContainer {

    private var overlayView: OverlayView? = null

    /** The activity's content, which its sheets and dialogs lie over. */
    override fun getContainer(): ViewGroup = findViewById(android.R.id.content)

    /** The layer over the content that sheets are added to, made when first asked for. */
    override fun getOverlay(): OverlayView = overlayView ?: OverlayView(this).also {
        overlayView = it
        container.addView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    fun inputMethodManager(): InputMethodManager =
        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    /** Opens the page in a browser; without one nothing opens. */
    fun openUrl(url: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            android.util.Log.w("ActivityContext", "No activity opens $url", e)
        }
    }

    /** Recreates the activity so that it takes up a new colour scheme. */
    fun refresh() = recreate()

    /** The text of [first] and [suffix] joined by the two-argument [format] string. */
    fun concatStrings(format: Int, first: Int, suffix: CharSequence): String =
        getString(format, getText(first), suffix)
}

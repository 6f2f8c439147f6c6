/*
 * Walks through the theme page of the settings with Robolectric. It taps the "Icon pack" row,
 * picks "Outline chroma" in the sheet and expects a "Customize icons" page, then picks "Thin". The
 * selection stored under SelectionPreferences.KEY_SELECTED in the Koin-provided SharedPreferences
 * is checked both right after the pick and after "Continue" closes the dialog. The sheet is then
 * opened again to check that the style's row shows its trailing compound button as checked.
 * Helpers run the main looper, flatten the view tree into TextViews and tap by label in the latest
 * dialog.
 */
package dralalio.launcher.settings

import android.content.Intent
import android.content.SharedPreferences
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import app.core.SelectionPreferences
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** The Anycons customize page that choosing a style with options opens: what is picked on it is kept as the icon pack. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AnyconsCustomizeTest {
    /**
     * Ten rounds, each moving the main looper's clock ahead by 100 ms and then sleeping 20 ms of
     * real time, so work finished on other threads can post its results back and have them run.
     */
    private fun idle() = repeat(10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }

    /**
     * Collects TextViews depth-first in child order, so index 0 is the first text in the tree.
     */
    private fun texts(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps the row (or button) with [text] in the dialog on top. */
    private fun tapInDialog(text: String) {
        // The case-insensitive match lets a label such as "Continue" match a button that shows its
        // text in capitals; first throws if no text matches.
        val view = texts(ShadowDialog.getLatestDialog().window!!.decorView).first { it.text.toString().equals(text, true) }
        (if (view.isClickable) view else view.parent.parent as View).performClick()
        // Lets the dialog that the tap opens or closes settle before the next lookup.
        idle()
    }

    @Test
    fun theOptionsPickedOnTheCustomizePageBecomeTheIconPack() {
        val prefs = KoinJavaComponent.get<SharedPreferences>(SharedPreferences::class.java)
        val intent = Intent(RuntimeEnvironment.getApplication(), SettingsActivity::class.java)
            .putExtra(SettingsActivity.EXTRA_PAGE, SettingsActivity.THEME_PAGE)
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get()
        (texts(settings.window.decorView).first { it.text.toString() == "Icon pack" }.parent.parent as View).performClick()
        idle()
        tapInDialog("Outline chroma")
        // The first text in the new dialog is its title, which shows that a customize page
        // replaced the sheet.
        assertEquals("Customize icons", texts(ShadowDialog.getLatestDialog().window!!.decorView)[0].text.toString())
        tapInDialog("Thin")
        // The pick is stored as soon as it is tapped, before "Continue" is pressed.
        assertEquals("~nld.OUTLINE_CHROMA.THIN.APP_COLORS", prefs.getString(SelectionPreferences.KEY_SELECTED, null))
        tapInDialog("Continue")
        // "Continue" dismisses the dialog and leaves the stored value as it was.
        assertEquals(false, ShadowDialog.getLatestDialog().isShowing)
        assertEquals("~nld.OUTLINE_CHROMA.THIN.APP_COLORS", prefs.getString(SelectionPreferences.KEY_SELECTED, null))
        // The sheet opened again shows the customized style as the one in use.
        (texts(settings.window.decorView).first { it.text.toString() == "Icon pack" }.parent.parent as View).performClick()
        idle()
        val row = texts(ShadowDialog.getLatestDialog().window!!.decorView).first { it.text.toString() == "Outline chroma" }.parent.parent as ViewGroup
        // The row's last child is its compound button, which marks the style in use.
        assertEquals(true, (row.getChildAt(row.childCount - 1) as CompoundButton).isChecked)
    }
}

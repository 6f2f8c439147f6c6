/*
 * Drives the settings activity's theme page under Robolectric, then checks what each choice leaves
 * behind. choose() opens the page and taps one of its rows, then taps a row in the dialog that row
 * opens. Each test then reads the Koin-provided SharedPreferences, or an object that reads them:
 * the palette manager, app tile icons, or the home activity's inflater factory. idle() runs after
 * every tap, so main-thread work and results posted from other threads are finished before the
 * assertions run.
 */
package dralalio.launcher.settings

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import app.core.SelectionPreferences
import app.core.AppEntry
import app.core.AppTileItem
import android.graphics.drawable.GradientDrawable
import android.os.Process
import dralalio.launcher.host.IconPackResources
import org.junit.Assert.assertFalse
import org.robolectric.shadows.ShadowPackageManager
import android.content.SharedPreferences
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.core.CalendarEntry
import app.core.FontInflaterFactory
import app.core.FontStyles
import app.core.LauncherContext3
import app.core.TermsState
import dralalio.launcher.theming.WallpaperThemeManager
import dralalio.launcher.ui.HomeActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** The theme page's sheets: a theme colour becomes the home screen's palette, a font its texts' typeface. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ThemePageTest {
    /**
     * Taken from Koin when the test is constructed, so it is the same instance the activities
     * write to, and commits from the taps are visible here.
     */
    private val prefs: SharedPreferences = KoinJavaComponent.get(SharedPreferences::class.java)

    // The icon pack list is loaded off the main thread.
    private fun idle() = repeat(10) {
        // Each of the 10 rounds advances the main looper by 100 ms, running due and delayed tasks,
        // then sleeps 20 ms of real time so other threads can finish and post. That totals about
        // one second of looper time and 200 ms of wall time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }

    /**
     * Collects TextViews depth-first in child order, so first { } in choose() picks the earliest
     * match in layout order; leaves that are not text views contribute nothing.
     */
    private fun texts(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps the row of the theme page, then the row of the sheet it opens, by their texts. */
    private fun choose(row: String, choice: String) {
        // The EXTRA_PAGE extra makes the activity open straight on the theme page.
        val intent = Intent(RuntimeEnvironment.getApplication(), SettingsActivity::class.java)
            .putExtra(SettingsActivity.EXTRA_PAGE, SettingsActivity.THEME_PAGE)
        // setup() takes the activity through create, start and resume, so the rows exist in the
        // window before their texts are searched.
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get()
        (texts(settings.window.decorView).first { it.text.toString() == row }.parent.parent as View).performClick()
        // Lets the sheet's dialog and its list, which may be filled from another thread, appear
        // before the latest dialog is read.
        idle()
        // If the row opened no dialog, getLatestDialog() returns null and the test stops with a
        // null pointer. In both taps the text's grandparent is what gets clicked, taken as the
        // row.
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        (texts(sheet).first { it.text.toString() == choice }.parent.parent as View).performClick()
        // Lets the writes and recalculations started by the choice complete before the caller
        // asserts.
        idle()
    }

    @Test
    fun themeColourBecomesThePalettesSource() {
        val theme = KoinJavaComponent.get<WallpaperThemeManager>(WallpaperThemeManager::class.java)
        // Captured before the choice so the later comparison detects a change.
        val before = theme.getColorPalette()
        choose("Theme colour", "Red")
        // The default 0 differs from the expected value, so a missing key fails the check.
        assertEquals(0xFFD32F2F.toInt(), prefs.getInt(SettingsActivity.THEME_COLOR_KEY, 0))
        // Relies on the palette's equals; if choosing the colour leaves an equal palette, the test
        // fails.
        assertNotEquals(before, theme.getColorPalette())
    }

    @Test
    fun iconPackSheetListsAnInstalledPackAndTheTilesTakeItsIcons() {
        val app = RuntimeEnvironment.getApplication()
        val pm = app.packageManager
        val pack = PackageInfo().apply {
            packageName = "com.example.packicons"
            // nonLocalizedLabel is the text the sheet's row is matched by in choose().
            applicationInfo = ApplicationInfo().apply { packageName = "com.example.packicons"; nonLocalizedLabel = "Pack Icons" }
        }
        shadowOf(pm).installPackage(pack)
        val component = ComponentName("com.example.packicons", "com.example.packicons.Main")
        shadowOf(pm).addActivityIfNotPresent(component)
        // Declares the pack through an activity answering this action; the sheet is expected to
        // list the package by its label.
        shadowOf(pm).addIntentFilterForActivity(component, IntentFilter("org.adw.launcher.THEMES"))
        val notes = ComponentName("com.example.notes", "com.example.notes.MainActivity")
        // Robolectric returns the Resources in this map for the pack's package; IconPackResources
        // names only the Notes component.
        ShadowPackageManager.resources["com.example.packicons"] = IconPackResources(app.resources, "com.example.packicons", listOf(notes))
        choose("Icon pack", "Pack Icons")
        // The selection is stored as the pack's package name.
        assertEquals("com.example.packicons", prefs.getString(SelectionPreferences.KEY_SELECTED, null))
        // The pack's appfilter maps Notes to its first drawable; an app it doesn't name keeps its own icon.
        val icon = AppTileItem(AppEntry(notes, Process.myUserHandle(), "Notes", 0)).loadIcon(app)
        // The cast itself fails if the tile's icon is not a GradientDrawable, so it already proves
        // the pack's drawable was used.
        assertEquals(0xFFD32F2F.toInt(), (icon as GradientDrawable).color!!.defaultColor)
        val other = ComponentName("com.example.maps", "com.example.maps.MainActivity")
        // Maps is not in the list given to IconPackResources, so its icon is not the pack's.
        assertFalse(AppTileItem(AppEntry(other, Process.myUserHandle(), "Maps", 0)).loadIcon(app) is GradientDrawable)
    }

    @Test
    fun fontIsTheHomeScreensTextsTypeface() {
        // commit() writes synchronously, so the home activity built below starts with the terms
        // already accepted.
        prefs.edit().putBoolean(TermsState.KEY_ACCEPTED, true).commit()
        choose("Font", "Serif")
        // Built after the choice, so it reads the font just saved.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        // The cast fails if the activity installed a different inflater factory.
        val factory = home.layoutInflater.factory2 as FontInflaterFactory
        val styles = ((factory.fontStyles as LauncherContext3).value as CalendarEntry).styleSet
        assertTrue(styles.fontFlag)
        val label = texts(home.window.decorView).first { it.text.isNotEmpty() }
        // assertSame requires the very Typeface instance from the style set, not merely an equal
        // one.
        assertSame(styles.regular.typeface, label.typeface)
        // Only a substring of the stored font value is checked.
        assertTrue(prefs.getString(FontStyles.KEY_THEME_FONT, null)!!.contains("serif"))
    }

    @Test
    fun aThemeAppliesItsColourShapeAndFontAsAWhole() {
        // A pack is selected beforehand so the test can see the theme clear it.
        prefs.edit().putString(SelectionPreferences.KEY_SELECTED, "com.example.packicons").commit()
        choose("Themes", "Forest")
        assertEquals(0xFF2E7D32.toInt(), prefs.getInt(SettingsActivity.THEME_COLOR_KEY, 0))
        // The default 3 differs from the expected 4, so a missing shape key fails the check.
        assertEquals(4, prefs.getInt("dralalio.launcher.key.ICON_SHAPE", 3))
        assertTrue(prefs.getString(FontStyles.KEY_THEME_FONT, null)!!.contains("mono"))
        // The theme names no icon style: the default icons come back.
        assertEquals(null, prefs.getString(SelectionPreferences.KEY_SELECTED, null))
    }
}

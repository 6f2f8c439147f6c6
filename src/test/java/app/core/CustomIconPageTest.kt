/*
 * Drives the launcher's home screen with Robolectric. Two apps are installed into the shadow
 * package manager and LauncherApps, and an icon pack is registered whose resources draw each app
 * in a colour. The test walks Maps' option sheets to the change-icon sheet, opens the custom icon
 * page, filters it through the toolbar text and picks an icon. After each step it reads the tile
 * colour through AppTileItem. settle and tap advance the main looper after every step, because
 * much of the work is handed back from other threads.
 */
package app.core

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.pm.LauncherActivityInfo
import android.content.pm.LauncherActivityInfoInternal
import android.content.pm.LauncherApps
import android.content.pm.PackageInfo
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.os.Process
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import dralalio.launcher.R
import dralalio.launcher.host.HomeHost
import dralalio.launcher.host.IconPackResources
import dralalio.launcher.ui.HomeActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPackageManager
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * The change-icon sheet's pen tile opens the custom icon page (CustomIconSearchPage): the chosen
 * pack's icons, searched by the toolbar's text; picking one gives the app that icon, and the
 * sheet's own-icon row takes it back to the pack's.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HomeHost.HostLauncherApps::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CustomIconPageTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Ten rounds of a 50 ms sleep plus 100 ms of looper time, so work handed back from background
     * threads reaches the main looper and runs.
     */
    private fun settle() = repeat(10) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

    private fun install(label: String): ComponentName {
        val pkg = "com.example." + label.lowercase()
        val component = ComponentName(pkg, "$pkg.MainActivity")
        val info = PackageInfo().apply {
            packageName = pkg
            applicationInfo = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label; enabled = true }
        }
        val pm = shadowOf(app.packageManager)
        pm.installPackage(info)
        val activity = pm.addActivityIfNotPresent(component).apply { nonLocalizedLabel = label; exported = true; applicationInfo = info.applicationInfo }
        pm.addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        // LauncherActivityInfo is built through ReflectionHelpers from a Context and a
        // LauncherActivityInfoInternal, then registered with LauncherApps alongside the package
        // manager entry.
        val launcherInfo = ReflectionHelpers.callConstructor(LauncherActivityInfo::class.java,
            ClassParameter.from(Context::class.java, app),
            ClassParameter.from(LauncherActivityInfoInternal::class.java, LauncherActivityInfoInternal(activity, null, Process.myUserHandle())))
        shadowOf(app.getSystemService(LauncherApps::class.java)).addActivity(Process.myUserHandle(), launcherInfo)
        return component
    }

    /**
     * Depth-first search that returns the first view the predicate accepts, testing a parent
     * before its children, or null.
     */
    private fun find(view: View, match: (View) -> Boolean): View? = when {
        match(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), match) }
        else -> null
    }

    private fun tap(root: View, match: (View) -> Boolean) {
        var view = find(root, match)!!
        // A matched label may not take clicks itself, so the walk climbs parents until one does.
        while (!view.isClickable) view = view.parent as View
        view.performClick()
        settle()
    }

    private fun text(text: String): (View) -> Boolean = { it is TextView && it.text.toString() == text }

    /** Opens Maps' change-icon sheet: its options sheet, More, Edit icon or name, then the icon. */
    private fun openChangeIconSheet(activity: HomeActivity): View {
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_TAB))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_TAB))
        settle()
        // performLongClick returns true only when a listener consumed the press, so the assertion
        // proves the long press reached the row holding the Maps label.
        assertTrue(find(activity.findViewById<RecyclerView>(R.id.recycler_view), text("Maps"))!!.parent.let { (it as View).performLongClick() })
        settle()
        // The options sheet's view tree is kept, because the three taps below are all made within
        // it.
        val options = ShadowDialog.getLatestDialog().window!!.decorView
        tap(options, text("More"))
        tap(options, text("Edit icon or name"))
        tap(options) { it.id == R.id.item_sheet_icon }
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet is ChangeAppIconDialog && sheet.isShowing)
        return sheet.window!!.decorView
    }

    /**
     * Resolves the tile's icon with the pack applied and reads the fill colour of the
     * GradientDrawable it returns.
     */
    private fun mapsIcon(maps: ComponentName) =
        (AppTileItem(AppEntry(maps, Process.myUserHandle(), "Maps", 0)).loadIcon(app) as GradientDrawable).color!!.defaultColor

    @Test
    fun pickingAnIconOnThePageChangesTheTileAndTheOwnIconTakesItBack() {
        val alpha = install("Alpha")
        val maps = install("Maps")
        val pack = "com.example.customicons"
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = pack
            applicationInfo = ApplicationInfo().apply { packageName = pack; nonLocalizedLabel = "Pack Icons" }
        })
        // The pack draws Alpha as icon_0 (red) and Maps as icon_1 (green).
        ShadowPackageManager.resources[pack] = IconPackResources(app.resources, pack, listOf(alpha, maps))
        // Selects the pack and marks the terms accepted; commit writes synchronously, before the
        // home screen is built.
        get<SharedPreferences>(SharedPreferences::class.java).edit()
            .putString(SelectionPreferences.KEY_SELECTED, pack).putBoolean(TermsState.KEY_ACCEPTED, true).commit()
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        settle()
        // Before any change, Maps shows the colour the pack gives it.
        assertEquals(0xFF388E3C.toInt(), mapsIcon(maps))

        // The pen tile is found by its content description; tapping it must leave the custom icon
        // page on the navigator.
        tap(openChangeIconSheet(activity)) { it.contentDescription == "Choose an icon" }
        val navigator = get<ScreenNavigator>(ScreenNavigator::class.java)
        assertTrue(navigator.currentScreen is CustomIconSearchPage)
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(find(list, text("icon 1")) != null)
        // The toolbar's text searches the page: only the icons whose name holds it stay.
        val field = activity.findViewById<EditText>(R.id.toolbar_text)
        field.requestFocus()
        field.setText("icon 0")
        settle()
        assertTrue(navigator.currentScreen is CustomIconSearchPage)
        assertEquals(null, find(list, text("icon 1")))
        // Picking icon 0 gives Maps the colour the pack draws for Alpha.
        tap(list, text("icon 0"))
        assertEquals(0xFFD32F2F.toInt(), mapsIcon(maps))

        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        // Back on the home list, the sheet's own-icon row restores the pack's icon for Maps.
        tap(openChangeIconSheet(activity)) { it.id == R.id.icon_image_view }
        assertEquals(0xFF388E3C.toInt(), mapsIcon(maps))
    }
}

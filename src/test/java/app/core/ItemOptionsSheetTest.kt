/*
 * Drives the app drawer's options sheet on a live home activity. Helpers install fake launchable
 * apps, collect or find TextView text in a view tree, and tap a text's nearest clickable ancestor.
 * holdInDrawer opens the drawer with TAB and long-presses an app's row to get the latest dialog.
 * The single test checks the sheet's shortcut and action labels and the app info intent. It then
 * adds the app to home, renames it and hides it, checks the drawer and the home feed, and sends a
 * package update that must keep the app hidden.
 */
package app.core

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.LauncherActivityInfo
import android.content.pm.LauncherActivityInfoInternal
import android.content.pm.LauncherApps
import android.content.pm.PackageInfo
import android.content.pm.ShortcutInfo
import android.net.Uri
import android.os.Looper
import android.os.Process
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import dralalio.launcher.R
import dralalio.launcher.host.HomeHost
import dralalio.launcher.ui.HomeActivity
import java.time.Duration
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * A long press on an app's row in the app drawer opens its options sheet (ItemOptionsSheet, through
 * DetailsDialogListener) with the app's shortcut and its actions; App info starts the system's
 * screen for the app, Hide takes the app out of the drawer, Add to home screen puts it on the
 * home page, and Edit icon or name renames it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HomeHost.HostLauncherApps::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ItemOptionsSheetTest {
    /**
     * Each of ten rounds sleeps 50 ms so background work gets real time, then advances the main
     * looper by 100 ms.
     */
    private fun settle() = repeat(10) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

    private fun install(label: String) {
        // The package name comes from the label, so "Maps" gives com.example.maps, the package the
        // shortcut and the intents use.
        val pkg = "com.example." + label.lowercase()
        val component = ComponentName(pkg, "$pkg.MainActivity")
        val info = PackageInfo().apply {
            packageName = pkg
            applicationInfo = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label; enabled = true }
        }
        val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        pm.installPackage(info)
        val activity = pm.addActivityIfNotPresent(component).apply { nonLocalizedLabel = label; exported = true; applicationInfo = info.applicationInfo }
        pm.addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        // LauncherActivityInfo has no public constructor, so reflection builds it. Adding it to
        // the LauncherApps shadow lists the app in the drawer.
        val launcherInfo = ReflectionHelpers.callConstructor(LauncherActivityInfo::class.java,
            ClassParameter.from(Context::class.java, RuntimeEnvironment.getApplication()),
            ClassParameter.from(LauncherActivityInfoInternal::class.java, LauncherActivityInfoInternal(activity, null, Process.myUserHandle())))
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LauncherApps::class.java)).addActivity(Process.myUserHandle(), launcherInfo)
    }

    /**
     * Collects every TextView's text depth-first in child order. EditText is a TextView, so typed
     * text is included too.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Returns the first TextView, depth-first, whose whole text equals the given text exactly, or
     * null if there is none.
     */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** Taps the row that shows the text. */
    private fun tap(sheet: View, text: String) {
        var view = find(sheet, text)!!
        // Labels are often inside a clickable row, so the walk goes up to the first clickable
        // ancestor. If there is none, the walk reaches the top, where the parent is not a View and
        // the cast throws.
        while (!view.isClickable) view = view.parent as View
        view.performClick()
    }

    /** Long-presses the app's row in the app drawer; the options sheet shown. */
    private fun holdInDrawer(activity: HomeActivity, label: String): View {
        // A full TAB press, down then up, is what brings up the app drawer in this activity.
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_TAB))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_TAB))
        settle()
        val row = find(activity.findViewById<RecyclerView>(R.id.recycler_view), label)!!
        // performLongClick returns true only if a listener handled the long press, so an unhandled
        // press fails here.
        assertTrue((row.parent as View).performLongClick())
        settle()
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet is ItemOptionsSheet && sheet.isShowing)
        // The sheet's decor view is returned so that the text helpers can search all of its
        // content.
        return sheet.window!!.decorView
    }

    @Test
    fun holdingAnAppShowsItsShortcutsAndActions() {
        install("Alpha")
        install("Maps")
        val app = RuntimeEnvironment.getApplication()
        // LauncherApps only returns shortcuts to a caller holding the shortcut host permission,
        // which the shadow grants here.
        shadowOf(app.getSystemService(LauncherApps::class.java)).setHasShortcutHostPermission(true)
        // The dynamic shortcut is tied to Maps' main activity, so its short label "Directions
        // home" belongs on Maps' sheet.
        shadowOf(app.getSystemService(LauncherApps::class.java)).addDynamicShortcut(
            ShortcutInfo.Builder(app.createPackageContext("com.example.maps", 0), "home")
                .setShortLabel("Directions home")
                .setActivity(ComponentName("com.example.maps", "com.example.maps.MainActivity"))
                .setIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://maps.example/home"))).build())
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        settle()

        var sheet = holdInDrawer(activity, "Maps")
        val shown = texts(sheet)
        // Passing the list as the message shows every text that was found if one is missing.
        assertTrue(shown.toString(), shown.containsAll(listOf("Maps", "Directions home", "Add to home screen", "Hide", "App info", "Uninstall")))
        tap(sheet, "App info")
        val started = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.action)
        // The intent's data is a package: URI, so its scheme-specific part is the package name.
        assertEquals("com.example.maps", started.data!!.schemeSpecificPart)

        sheet = holdInDrawer(activity, "Maps")
        // This puts Maps on the home page. The home-feed check further down expects exactly this
        // one item.
        tap(sheet, "Add to home screen")
        settle()
        // Edit icon or name, then the title: the new name shows in the open drawer at once.
        sheet = holdInDrawer(activity, "Maps")
        // "Edit icon or name" is only reached after "More" on the sheet.
        tap(sheet, "More")
        settle()
        tap(sheet, "Edit icon or name")
        settle()
        // Tapping the title of the edit view opens the rename dialog, which becomes the latest
        // dialog.
        sheet.findViewById<View>(R.id.item_sheet_title).performClick()
        settle()
        val rename = ShadowDialog.getLatestDialog().window!!.decorView
        rename.findViewById<EditText>(R.id.edit_text).setText("Atlas")
        tap(rename, "OK")
        settle()
        // Only the three labels of interest are kept. The order Alpha, Atlas shows the renamed row
        // in the drawer and "Maps" gone from it.
        assertEquals(listOf("Alpha", "Atlas"), texts(activity.findViewById(R.id.recycler_view)).filter { it == "Alpha" || it == "Atlas" || it == "Maps" })

        sheet = holdInDrawer(activity, "Atlas")
        tap(sheet, "Hide")
        settle()
        val drawer = texts(activity.findViewById(R.id.recycler_view))
        assertTrue(drawer.toString(), drawer.contains("Alpha"))
        assertFalse(drawer.contains("Atlas"))
        var home = emptyList<IconSize>()
        // The feed is read on a separate, joined thread, keeping the Room query off the main
        // thread.
        thread { home = get<FeedStore>(FeedStore::class.java).getItems(FeedStore.HOME) }.join()
        // The home item added earlier stays after the app is hidden from the drawer, so the size
        // is still 1.
        assertEquals(1, home.size)
        // An update of the hidden app keeps it hidden.
        shadowOf(app.packageManager).getInternalMutablePackageInfo("com.example.maps").lastUpdateTime = System.currentTimeMillis()
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.maps")))
        settle()
        assertEquals(listOf("Alpha"), texts(activity.findViewById(R.id.recycler_view)).filter { it == "Alpha" || it == "Atlas" || it == "Maps" })
    }
}

package dralalio.launcher.ui

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.LauncherActivityInfo
import android.content.pm.LauncherActivityInfoInternal
import android.content.pm.LauncherApps
import android.content.pm.PackageInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Looper
import android.os.Process
import android.provider.Settings
import android.view.KeyEvent
import android.view.MotionEvent
import android.content.SharedPreferences
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import core.ActiveSearchResult
import core.ObservableValue
import core.Page
import core.SearchSession
import dralalio.launcher.R
import java.time.Duration
import app.core.AppVoteItem
import app.core.FeedStore
import app.core.LauncherModel2
import app.core.TermsState
import kotlin.concurrent.thread
import org.robolectric.shadows.ShadowSystemClock
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * The home screen lists a tile for each item of its feed (the Feed table's rows, through the item
 * model), also after a restart, and a digit key launches that tile's app;
 * Tab opens the app drawer, whose rows show the apps' icons, and Home comes back; Ctrl+P opens the quick actions; Home on the home
 * page opens search with its bar, whose text is the query, and so do keys typed on the home screen;
 * an invalid link shows its dialog; while another home app is the default, the home settings open
 * once; an app updated while the home screen shows its tile shows its new icon; a flick upwards on
 * the large button opens the app drawer; a swipe up the home list opens search and a swipe down closes it;
 * a query typed into the search field lists the calculator's value (none for an incomplete
 * expression) and the apps whose label starts with it, and clearing it brings the header back alone.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // LauncherApps reads a label drawn with no glyphs as none
class HomeActivityTest {
    /** A second passes; the apps, loaded off the main thread, reach the screen. */
    private fun settle() = repeat(10) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

    /** Waits, as settle() does, until the condition holds (at most four seconds of the machine's time). */
    private fun settleUntil(condition: () -> Boolean) {
        for (i in 0 until 80) {
            if (condition()) return
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun install(label: String) {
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
        // The system's LauncherApps lists the launchable activity too, as the home screen reads it.
        val launcherInfo = ReflectionHelpers.callConstructor(LauncherActivityInfo::class.java,
            ClassParameter.from(Context::class.java, RuntimeEnvironment.getApplication()),
            ClassParameter.from(LauncherActivityInfoInternal::class.java, LauncherActivityInfoInternal(activity, null, Process.myUserHandle())))
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LauncherApps::class.java)).addActivity(Process.myUserHandle(), launcherInfo)
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Puts the app on the home page as "add to home" does: a row of the home feed, written off the main thread. */
    private fun addToHome(label: String) {
        val item = get<LauncherModel2>(LauncherModel2::class.java).getVisibleItems().map { it as AppVoteItem }.first { it.getLabel() == label }
        thread { get<FeedStore>(FeedStore::class.java).addItem(FeedStore.HOME, item.itemKey) }.join()
        settle()
    }

    @Test
    fun listsTheHomeFeedAndLaunchesTheNthTile() {
        install("Alpha")
        install("Beta")
        install("Gamma")
        val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
        val controller = Robolectric.buildActivity(HomeActivity::class.java, home).setup()
        settle()
        assertFalse(texts(controller.get().window.decorView).contains("Beta"))
        addToHome("Beta")
        addToHome("Alpha")

        val shown = texts(controller.get().window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Alpha", "Beta")))
        assertFalse(shown.contains("Gamma"))
        controller.get().dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_2))
        controller.get().dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_2))
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ComponentName("com.example.alpha", "com.example.alpha.MainActivity"), started.component)

        // Started again, the home screen reads the same feed.
        controller.pause().stop().destroy()
        val again = Robolectric.buildActivity(HomeActivity::class.java, home).setup().get()
        settle()
        val list = again.findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(listOf("Beta", "Alpha"), (1..2).map { list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tile_label).text.toString() })
    }

    private fun press(activity: HomeActivity, code: Int, meta: Int = 0) {
        activity.dispatchKeyEvent(KeyEvent(0, 0, KeyEvent.ACTION_DOWN, code, 0, meta))
        activity.dispatchKeyEvent(KeyEvent(0, 0, KeyEvent.ACTION_UP, code, 0, meta))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun tabOpensAllAppsAndHomeComesBack() {
        install("Alpha")
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup().windowFocusChanged(true)
        val activity = controller.get()
        settle()
        assertFalse(texts(activity.window.decorView).contains("All apps"))

        press(activity, KeyEvent.KEYCODE_TAB)
        settleUntil { texts(activity.window.decorView).contains("All apps") }
        assertTrue(texts(activity.window.decorView).contains("All apps"))
        // The drawer's row of the app shows the app's icon beside its label.
        settle()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        var tries = 0 // under load the row and its icon may take longer
        while (tries++ < 30 && (0 until list.childCount).map { list.getChildAt(it) }.none {
                it.findViewById<TextView>(R.id.tile_label)?.text == "Alpha" &&
                    it.findViewById<ImageView>(R.id.tile_icon).drawable.let { d -> d != null && d !is ColorDrawable } }) settle()
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tile_label)?.text == "Alpha" }
        assertFalse(row.findViewById<ImageView>(R.id.tile_icon).drawable.let { it == null || it is ColorDrawable })

        controller.newIntent(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(texts(activity.window.decorView).contains("All apps"))
    }

    @Test
    fun quickActionsOpenTheWidgetPicker() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        press(activity, KeyEvent.KEYCODE_P, KeyEvent.META_CTRL_ON)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        dialog.listView.performItemClick(null, 2, 2)
        // The widget binder starts the picker from its coroutine.
        var started: Intent? = null
        settleUntil { started = shadowOf(activity).nextStartedActivity; started != null }
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_PICK, started!!.action)
    }

    @Test
    fun homeOpensSearchWithItsBar() {
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup().windowFocusChanged(true)
        val activity = controller.get()
        val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
        val bar = activity.searchBarController.toolbarBox
        // The first press, which also runs the one-time gesture check, opens search.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        controller.newIntent(home)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.VISIBLE, bar.visibility)
        settleUntil { texts(activity.window.decorView).contains("Search") }
        assertTrue(texts(activity.window.decorView).contains("Search"))

        activity.searchBarController.searchInput.setText("ma")
        val state = (get<SearchSession>(SearchSession::class.java).state as ObservableValue).current()
        assertEquals("ma", (state as ActiveSearchResult).query)

        controller.newIntent(home)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.INVISIBLE, bar.visibility)
    }

    @Test
    fun typedKeysMakeTheQuery() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().windowFocusChanged(true).get()
        // The first key typed starts the search with it (default key mode SEARCH_LOCAL, which
        // Robolectric keeps in its shadow, so the framework's call is made here).
        activity.startSearch("m", false, null, false)
        press(activity, KeyEvent.KEYCODE_A)
        assertEquals("ma", activity.searchBarController.searchInput.text.toString())
    }

    @Test
    fun anInvalidLinkShowsItsDialog() {
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup().windowFocusChanged(true)
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://shortlink.example/x")))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(texts(dialog.window!!.decorView).contains("The app link is invalid."))
    }

    @Test
    fun theHomeSettingsOpenOnce() {
        val other = ComponentName("com.example.home", "com.example.home.Home")
        val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        pm.addActivityIfNotPresent(other)
        pm.addIntentFilterForActivity(other, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_HOME); addCategory(Intent.CATEGORY_DEFAULT) })
        // The first-start dialog's Accept opens them; a recreated home screen (a configuration
        // change) asks no more.
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5))
        shadowOf(Looper.getMainLooper()).idle()
        controller.get().findViewById<View>(R.id.button_positive).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val app = shadowOf(RuntimeEnvironment.getApplication())
        assertEquals(Settings.ACTION_HOME_SETTINGS, app.nextStartedActivity.action)
        assertNull(app.nextStartedActivity)
    }

    @Test
    fun anUpdatedAppShowsItsNewIcon() {
        install("Alpha")
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        settle()
        addToHome("Alpha")
        // The update brings a new icon.
        val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        val icon = ColorDrawable(Color.RED)
        pm.addActivityIcon(ComponentName("com.example.alpha", "com.example.alpha.MainActivity"), icon)
        pm.getInternalMutablePackageInfo("com.example.alpha").lastUpdateTime = System.currentTimeMillis()
        RuntimeEnvironment.getApplication().sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.alpha")))
        // The apps load again off the main thread.
        repeat(10) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }
        // The clock tile comes first, the app's tile after it.
        val tile = activity.findViewById<RecyclerView>(R.id.recycler_view).findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals(icon, tile.findViewById<ImageView>(R.id.tile_icon).drawable)
    }

    @Test
    fun aShortFlickUpOnTheLargeButtonOpensTheDrawer() {
        get<SharedPreferences>(SharedPreferences::class.java).edit().putBoolean(TermsState.KEY_ACCEPTED, true).commit()
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val at = IntArray(2).also { activity.largeFab.getLocationInWindow(it) }
        val x = at[0] + activity.largeFab.width / 2f
        val y = at[1] + activity.largeFab.height / 2f
        // A quick flick upwards that ends still on the button: a fling, and no tap as well.
        for ((time, dy) in listOf(0L to 0f, 10L to -6f, 20L to -12f, 30L to -18f, 40L to -24f)) {
            val action = if (time == 0L) MotionEvent.ACTION_DOWN else if (time == 40L) MotionEvent.ACTION_UP else MotionEvent.ACTION_MOVE
            activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(100L, 100L + time, action, x, y + dy, 0))
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(Page.ALL, activity.pageController().currentPage())
    }

    private fun swipe(activity: HomeActivity, down: Boolean) {
        val list = activity.gridHolder.recyclerView
        val x = list.width / 2f
        val (from, to) = if (down) list.height * 0.4f to list.height * 0.6f else list.height * 0.6f to list.height * 0.4f
        for (i in 0..13) {
            val action = if (i == 0) MotionEvent.ACTION_DOWN else if (i == 13) MotionEvent.ACTION_UP else MotionEvent.ACTION_MOVE
            list.dispatchTouchEvent(MotionEvent.obtain(100L, 100L + i * 16L, action, x, from + (to - from) * minOf(i, 12) / 12f, 0))
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun aSwipeUpTheHomeListOpensSearchAndADownOneClosesIt() {
        install("Alpha")
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        swipe(activity, false)
        assertEquals(Page.SEARCH, activity.pageController().currentPage())
        swipe(activity, true)
        assertEquals(Page.HOME, activity.pageController().currentPage())
    }

    @Test
    fun aQueryListsItsResults() {
        install("Calendar")
        install("Maps")
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().windowFocusChanged(true).get()
        settle()
        val list = activity.gridHolder.recyclerView
        fun typed(query: String): List<String> {
            activity.searchBarController.searchInput.setText(query)
            settle()
            return texts(list)
        }
        activity.startSearch(null, false, null, false)

        assertTrue(typed("2*(3+4)").contains("= 14"))
        assertFalse(typed("2*(").any { it.startsWith("=") })
        val apps = typed("cal")
        assertTrue(apps.toString(), apps.contains("Calendar") && !apps.contains("Maps"))
        assertEquals(listOf("Search"), typed(""))
    }
}

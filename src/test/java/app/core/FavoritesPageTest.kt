/*
 * Tests the favorites page, which lists installed apps for the user to select as the home feed.
 * The helpers install fake launchable apps through the package manager and LauncherApps shadows.
 * settle lets background loads finish while the main looper runs. The first test checks that apps
 * selected by tapping, in tap order, become the home feed once the page is left. The second feeds
 * usage events so that sorting by usage reorders the selection, and checks that restoring takes
 * the order back and removes the restore action.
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
import android.os.Looper
import android.os.Process
import dralalio.launcher.ui.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.time.Duration

/** The favorites page (AppListFragment over the home feed): what is selected on it becomes the home feed. */
@RunWith(RobolectricTestRunner::class)
class FavoritesPageTest {
    /**
     * This is a getter, so each use fetches the current test application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** A second passes; loads off the main thread finish. */
    private fun settle() = repeat(10) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

    /** An app with a launchable activity, as the system lists it. */
    private fun install(label: String) {
        // The package is built from the label, so "Maps" gives com.example.maps, the name the
        // tests look the rows up by.
        val pkg = "com.example." + label.lowercase()
        val info = PackageInfo().apply {
            packageName = pkg
            applicationInfo = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label; enabled = true }
        }
        val pm = shadowOf(app.packageManager)
        pm.installPackage(info)
        val component = ComponentName(pkg, "$pkg.MainActivity")
        val activity = pm.addActivityIfNotPresent(component).apply { nonLocalizedLabel = label; exported = true; applicationInfo = info.applicationInfo }
        // The MAIN and LAUNCHER filter makes the activity count as launchable to the package
        // manager.
        pm.addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        // LauncherActivityInfo has no public constructor, so reflection builds one for the current
        // user. Adding it to the LauncherApps shadow makes the app show up in launcher queries.
        val launcherInfo = ReflectionHelpers.callConstructor(LauncherActivityInfo::class.java,
            ClassParameter.from(Context::class.java, app),
            ClassParameter.from(LauncherActivityInfoInternal::class.java, LauncherActivityInfoInternal(activity, null, Process.myUserHandle())))
        shadowOf(app.getSystemService(LauncherApps::class.java)).addActivity(Process.myUserHandle(), launcherInfo)
    }

    @Test
    fun theSelectionInItsOrderBecomesTheHomeFeedWhenThePageIsLeft() {
        install("Maps")
        install("Mail")
        // Starting the home activity starts the app's loading. The page can only list the apps
        // after that has settled.
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        settle()
        FavoritesPage.open(app)
        settle()
        val navigator = get<ScreenNavigator>(ScreenNavigator::class.java)
        // The page is reached through the shared ScreenNavigator from Koin, not through a view.
        val page = navigator.currentScreen as FavoritesPage
        val rows = page.items.filterIsInstance<AppRow>()
        val mail = rows.first { it.settings.itemInfo.packageName == "com.example.mail" }
        val maps = rows.first { it.settings.itemInfo.packageName == "com.example.maps" }
        // Mail is tapped first and Maps second, so the expected feed order is mail, then maps.
        mail.onClick()
        settle()
        maps.onClick()
        settle()
        // Going back to the base screen leaves the page, and that is when the selection is written
        // as the home feed.
        navigator.resetToBase()
        settle()
        var feed: List<IconSize>? = null
        // FeedStore is read on its own thread and joined, keeping the database query off the main
        // thread. Room rejects main-thread queries unless they are allowed explicitly.
        Thread { feed = get<FeedStore>(FeedStore::class.java).getItems(FeedStore.HOME) }.apply { start(); join() }
        assertEquals(listOf(mail.settings.itemKey, maps.settings.itemKey), feed)
    }

    @Test
    fun sortByUsagePutsTheMostLaunchedFirstAndRestoreOrderTakesItBack() {
        install("Maps")
        install("Mail")
        val stats = shadowOf(app.getSystemService(android.app.usage.UsageStatsManager::class.java))
        val now = System.currentTimeMillis()
        // Maps was in the foreground from 60 to 50 minutes ago, about 600 000 ms of use. Mail has
        // no events, so a sort by usage puts Maps first.
        stats.addEvent("com.example.maps", now - 3_600_000L, android.app.usage.UsageEvents.Event.ACTIVITY_RESUMED)
        stats.addEvent("com.example.maps", now - 3_000_000L, android.app.usage.UsageEvents.Event.ACTIVITY_PAUSED)
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        settle()
        FavoritesPage.open(app)
        settle()
        val page = get<ScreenNavigator>(ScreenNavigator::class.java).currentScreen as FavoritesPage
        val rows = page.items.filterIsInstance<AppRow>()
        val mail = rows.first { it.settings.itemInfo.packageName == "com.example.mail" }.settings
        val maps = rows.first { it.settings.itemInfo.packageName == "com.example.maps" }.settings
        // Selecting Mail then Maps directly gives the selection order mail, maps, before the sort.
        page.selectItem(mail, true, page.defaultSpec)
        page.selectItem(maps, true, page.defaultSpec)
        settle()
        page.sortByUsageAction.action()
        settle()
        assertEquals(listOf(maps, mail), page.selectedItems)
        // The restore action appears among the page's items only while a sorted order is in place.
        assertEquals(true, page.items.contains(page.restoreOrderAction))
        page.restoreOrderAction.action()
        settle()
        assertEquals(listOf(mail, maps), page.selectedItems)
        assertEquals(false, page.items.contains(page.restoreOrderAction))
    }
}

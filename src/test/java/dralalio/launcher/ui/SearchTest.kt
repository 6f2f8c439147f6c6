package dralalio.launcher.ui

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The query typed into the search field lists its results under it: the calculator's value, none
 * for an incomplete expression, the apps whose label starts with it; clearing it brings the search
 * page's header back alone.
 */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    private fun install(label: String) {
        val pkg = "com.example." + label.lowercase()
        val component = ComponentName(pkg, "$pkg.MainActivity")
        val info = PackageInfo().apply {
            packageName = pkg
            applicationInfo = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label; enabled = true }
        }
        val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        pm.installPackage(info)
        pm.addActivityIfNotPresent(component).apply { nonLocalizedLabel = label; exported = true; applicationInfo = info.applicationInfo }
        pm.addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aQueryListsItsResults() {
        install("Calendar")
        install("Maps")
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().windowFocusChanged(true).get()
        val list = activity.gridHolder.recyclerView
        fun typed(query: String): List<String> {
            activity.searchBarController.searchInput.setText(query)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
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

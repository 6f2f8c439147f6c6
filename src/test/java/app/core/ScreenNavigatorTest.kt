package app.core

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.KeyEvent
import dralalio.launcher.ui.HomeActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** focusNthFocusableItem: on the all-apps page the header and unfocusable tiles don't count; past the end nothing launches. */
@RunWith(RobolectricTestRunner::class)
class ScreenNavigatorTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun install(label: String) {
        val pkg = "com.example." + label.lowercase()
        val component = ComponentName(pkg, "$pkg.MainActivity")
        val info = PackageInfo().apply {
            packageName = pkg
            applicationInfo = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label; enabled = true }
        }
        val pm = shadowOf(app.packageManager)
        pm.installPackage(info)
        pm.addActivityIfNotPresent(component).apply { nonLocalizedLabel = label; exported = true; applicationInfo = info.applicationInfo }
        pm.addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    private fun press(activity: HomeActivity, keyCode: Int): String? {
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, keyCode))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, keyCode))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return shadowOf(app).nextStartedActivity?.component?.packageName
    }

    @Test
    fun headersAndUnfocusableTilesDoNotCount() {
        install("Ac")
        install("Ab")
        install("Aa")
        val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
        val activity = Robolectric.buildActivity(HomeActivity::class.java, home).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        press(activity, KeyEvent.KEYCODE_TAB) // the all-apps page: header, Aa, Ab, Ac, then the launcher itself
        val list = activity.gridHolder.recyclerView
        list.findViewHolderForAdapterPosition(0)!!.itemView.isFocusable = true // the header still doesn't count

        assertEquals("com.example.aa", press(activity, KeyEvent.KEYCODE_1))
        list.findViewHolderForAdapterPosition(2)!!.itemView.isFocusable = false // Ab
        assertEquals("com.example.ac", press(activity, KeyEvent.KEYCODE_2))
        assertNull(press(activity, KeyEvent.KEYCODE_4)) // Aa, Ac, the launcher: three count
    }
}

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
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/** focusNthFocusableItem: on the app drawer the header and unfocusable tiles don't count; past the end nothing launches. */
@RunWith(RobolectricTestRunner::class)
class ScreenNavigatorTest {
    /** A second passes; the apps, loaded off the main thread, reach the screen. */
    private fun settle() = repeat(10) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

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
        val activity = pm.addActivityIfNotPresent(component).apply { nonLocalizedLabel = label; exported = true; applicationInfo = info.applicationInfo }
        pm.addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        // The system's LauncherApps lists the launchable activity too, as the home screen reads it.
        val launcherInfo = ReflectionHelpers.callConstructor(LauncherActivityInfo::class.java,
            ClassParameter.from(Context::class.java, app),
            ClassParameter.from(LauncherActivityInfoInternal::class.java, LauncherActivityInfoInternal(activity, null, Process.myUserHandle())))
        shadowOf(app.getSystemService(LauncherApps::class.java)).addActivity(Process.myUserHandle(), launcherInfo)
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
        settle()
        press(activity, KeyEvent.KEYCODE_TAB) // the app drawer: header, Aa, Ab, Ac (the launcher itself is not listed), its own rows
        val list = activity.gridHolder.recyclerView
        var tries = 0 // under load the apps may take longer than a second
        while (tries++ < 100 && list.findViewHolderForAdapterPosition(3) == null) settle()
        list.findViewHolderForAdapterPosition(0)!!.itemView.isFocusable = true // the header still doesn't count

        assertEquals("com.example.aa", press(activity, KeyEvent.KEYCODE_1))
        list.findViewHolderForAdapterPosition(2)!!.itemView.isFocusable = false // Ab
        assertEquals("com.example.ac", press(activity, KeyEvent.KEYCODE_2))
        assertEquals(app.packageName, press(activity, KeyEvent.KEYCODE_3)) // the drawer's own Pro row: the launcher's Pro screen
        assertNull(press(activity, KeyEvent.KEYCODE_9)) // Aa, Ac and the drawer's own rows: fewer than nine count
    }
}

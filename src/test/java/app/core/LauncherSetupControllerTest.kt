/*
 * Makes another app a default Home handler so that this launcher is not the default. It then
 * starts LauncherSetupController three times, checking both the state it shows and how often its
 * callback ran. The third start comes after the other home activity is removed.
 */
package app.core

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The launcher's default-home state is loaded at each start, and only a change of it is handed on. */
@RunWith(RobolectricTestRunner::class)
class LauncherSetupControllerTest {
    @Test
    fun onlyAChangedDefaultHomeIsHandedOn() {
        val app = RuntimeEnvironment.getApplication()
        val pm = shadowOf(app.packageManager)
        val other = ComponentName("com.example.home", "com.example.home.Home")
        pm.addActivityIfNotPresent(other)
        pm.addIntentFilterForActivity(other, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_HOME); addCategory(Intent.CATEGORY_DEFAULT) })
        var changes = 0
        val controller = LauncherSetupController(app, CoroutineScope(Dispatchers.Main)) { changes++ }
        // Each run starts the controller and then, 20 times, sleeps 20 ms and drains the main
        // looper. That gives off-thread work about 400 ms to post back.
        val run = { controller.start(); repeat(20) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }

        run()
        assertEquals(ReminderEligibility.SKIPPED, controller.shown)
        // A second start with nothing changed leaves the counter at 0, so the first load is not
        // counted as a change.
        run()
        assertEquals(0, changes)
        pm.removeActivity(other) // the other home app is gone: Home intents reach this app
        run()
        assertEquals(ReminderEligibility.ACTION_COMPLETE, controller.shown)
        assertEquals(1, changes)
    }
}

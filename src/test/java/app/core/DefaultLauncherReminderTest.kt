package app.core

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Looper
import android.provider.Settings
import dralalio.launcher.ui.HomeActivity
import java.time.Duration
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock

/** The default-launcher reminder: offered on a trial start change, eligible only after a pending trial has lasted 16 hours. */
@RunWith(RobolectricTestRunner::class)
class DefaultLauncherReminderTest {
    private val key = "dralalio.launcher.key.SET_AS_DEFAULT_LAUNCHER_TRIAL_START_TIMESTAMP"

    @Test
    fun eligibleOnlyAfterSixteenHoursOfAPendingTrial() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("reminder", Context.MODE_PRIVATE)
        var pending = true
        val store = object : ItemFilter {
            override fun getPreferences(): SharedPreferences = prefs
            override fun getHasPendingTrial() = pending
            override fun isEnabled() = true
        }
        val shown = ArrayList<ReminderType>()
        val reminder = DefaultLauncherReminder(prefs, MainScope(), { type, _ -> shown += type },
                { ReminderEligibility.PENDING }, {}, store)
        val type = ReminderType.CONFIRM_DEFAULT_LAUNCHER_REMINDER
        val hour = 60 * 60 * 1000L

        prefs.edit().putLong(key, System.currentTimeMillis() - 15 * hour).commit()
        assertEquals(listOf(type), shown)
        assertFalse(reminder.isEligible(type))
        prefs.edit().putLong(key, System.currentTimeMillis() - 17 * hour).commit()
        assertTrue(reminder.isEligible(type))
        pending = false
        assertFalse(reminder.isEligible(type))
        assertThrows(IllegalArgumentException::class.java) { reminder.isEligible(ReminderType.CHANNEL_VERSION) }
    }

    /** The trial starts when the home settings first open; after 16 hours with another home app kept, the home screen shows the reminder, whose button opens the home settings again. */
    @Test
    @Config(instrumentedPackages = ["app.core.DefaultLauncherReminder", "core.OnboardingManagerImpl", "app.core.TimeProvider"])
    fun theDueReminderOpensTheHomeSettings() {
        val other = ComponentName("com.example.home", "com.example.home.Home")
        val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        pm.addActivityIfNotPresent(other)
        pm.addIntentFilterForActivity(other, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_HOME); addCategory(Intent.CATEGORY_DEFAULT) })
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5))
        shadowOf(Looper.getMainLooper()).idle()
        controller.get().findViewById<android.view.View>(dralalio.launcher.R.id.button_positive).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val app = shadowOf(RuntimeEnvironment.getApplication())
        assertEquals(Settings.ACTION_HOME_SETTINGS, app.nextStartedActivity.action)
        controller.pause().stop()
        ShadowSystemClock.advanceBy(Duration.ofHours(17))
        controller.restart().resume()
        val dialog = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        assertTrue(dialog.isShowing)
        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Settings.ACTION_HOME_SETTINGS, app.nextStartedActivity.action)
        assertEquals(0L, get<SharedPreferences>(SharedPreferences::class.java).getLong(key, -1L))
        assertNull(app.nextStartedActivity)
    }
}

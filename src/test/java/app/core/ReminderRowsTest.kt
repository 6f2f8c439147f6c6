/*
 * Builds HomeActivity and drives its reminder rows through objects held by Koin: LauncherModel2,
 * ScreenNavigator's item adapter and NotificationSettingsRepository. The first test loads one
 * flagged app into the model and reads the single ReminderViewHolder. The second lets the
 * default-launcher reminder run, moves the clock past 16 hours and then uses the row. The third
 * turns batching on and notifications off before pressing the row's buttons. resume brings the
 * activity to the front and waits for the list to lay out, and find looks up views by their exact
 * text.
 */
package app.core

import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import dralalio.launcher.ui.HomeActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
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

/**
 * The reminders due show as rows of the home page (a SurveyOptionItem bound to a
 * ReminderViewHolder) when the home screen comes to the front; a row's button runs its reminder's
 * action.
 */
@RunWith(RobolectricTestRunner::class)
class ReminderRowsTest {
    private val app = RuntimeEnvironment.getApplication()

    /** The item model's reminder, queued as it loads an app of flag 0x10, is a row of the home page. */
    @Test
    fun theModelsReminderIsARowOfTheHomePage() {
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val model = get<LauncherModel2>(LauncherModel2::class.java)
        // One AppInfo3 per id, e.g. id 2 gives com.example.app2 labelled App 2. Only the id and
        // the flags vary between calls.
        fun record(id: Int, flags: Int) = AppInfo3(id, "com.example.app$id", "Main", 0, flags, 0, 0, 0, 0, 0, 0, 0, 0,
                "App $id", CategoryType(null), "A", null)
        // One app with flags 16, which is 0x10.
        model.loadFromSnapshot(DatabaseResult(2, listOf(record(2, 16)), emptyList(), emptyList()))
        resume(controller)
        val adapter = get<ScreenNavigator>(ScreenNavigator::class.java).itemAdapter
        val list = adapter.attachedView!!
        // single() needs exactly one reminder holder among the laid-out children.
        val holder = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
            .filterIsInstance<ReminderViewHolder>().single()
        // The holder's adapter position leads back to the row, whose payload is the model itself.
        val row = adapter.getItem(holder.bindingAdapterPosition) as SurveyOptionItem
        assertEquals(ReminderType.CHANNEL_VERSION, row.type)
        assertSame(model, row.payload)
        assertEquals(row.description.toString(), holder.label.text.toString())
    }

    /** After 16 hours with another home app kept, the row's button opens the home settings again. */
    @Test
    @Config(instrumentedPackages = ["app.core.DefaultLauncherReminder", "core.OnboardingManagerImpl", "app.core.TimeProvider"])
    fun theDefaultLauncherReminderOpensTheHomeSettings() {
        val other = ComponentName("com.example.home", "com.example.home.Home")
        val pm = shadowOf(app.packageManager)
        pm.addActivityIfNotPresent(other)
        pm.addIntentFilterForActivity(other, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_HOME); addCategory(Intent.CATEGORY_DEFAULT) })
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        // Five seconds on, the looper runs and the activity's positive button is pressed, which
        // opens the home settings.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5))
        shadowOf(Looper.getMainLooper()).idle()
        controller.get().findViewById<View>(dralalio.launcher.R.id.button_positive).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(Settings.ACTION_HOME_SETTINGS, shadowOf(app).nextStartedActivity.action)
        // The screen is left and the clock moved 17 hours, past the 16 of the doc comment, before
        // the activity comes back.
        controller.pause().stop()
        ShadowSystemClock.advanceBy(Duration.ofHours(17))
        controller.restart()
        resume(controller)
        // On return no dialog is showing; the reminder is offered as a row with a More button
        // instead.
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing == true)
        find(controller.get().window.decorView, "More")!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(Settings.ACTION_HOME_SETTINGS, shadowOf(app).nextStartedActivity.action)
        // The trial start is stored as 0. The -1 default tells a missing key apart from it.
        assertEquals(0L, get<SharedPreferences>(SharedPreferences::class.java)
            .getLong("dralalio.launcher.key.SET_AS_DEFAULT_LAUNCHER_TRIAL_START_TIMESTAMP", -1L))
    }

    /**
     * While notification batching is on and the app's notifications are off, the row's "Turn on"
     * shows the dialog whose "Change settings" opens the batched notifications' channel settings.
     */
    @Test
    fun blockedNotificationsWhileBatchingLeadToTheChannelSettings() {
        // Granted up front, so the batching flag and the notifications switch below are what the
        // eligibility checks turn on.
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS")
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val repository = get<NotificationSettingsRepository>(NotificationSettingsRepository::class.java)
        val type = ReminderType.BATCH_REMINDER_CHANNEL
        // commit writes synchronously, so the repository sees batching on at once.
        get<SharedPreferences>(SharedPreferences::class.java).edit()
            .putBoolean(PendingNotifications.KEY_BATCHING_ENABLED, true).commit()
        // Batching on with notifications still on is not eligible; turning notifications off makes
        // it eligible.
        assertFalse(repository.isEligible(type))
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        assertTrue(repository.isEligible(type))

        // Pause and resume so the home page takes in the new eligibility.
        controller.pause()
        resume(controller)
        find(controller.get().window.decorView, "Turn on")!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        find(ShadowDialog.getLatestDialog().window!!.decorView, "Change settings")!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS, started.action)
        // The settings open on the batch_reminder channel.
        assertEquals("batch_reminder", started.getStringExtra(Settings.EXTRA_CHANNEL_ID))
    }

    /** The home screen comes to the front; its list lays out its rows once the apps, loaded anew, are in. */
    private fun resume(controller: org.robolectric.android.controller.ActivityController<HomeActivity>) {
        controller.resume()
        val list = get<ScreenNavigator>(ScreenNavigator::class.java).itemAdapter.attachedView!!
        // Up to 50 rounds, each giving 100 ms of looper time. The loop stops once the list's
        // layout is no longer suppressed; otherwise it sleeps 50 ms for the loading work.
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (!list.isLayoutSuppressed) break
            Thread.sleep(50)
        }
    }

    /**
     * Depth-first search returning the first TextView with exactly this text, or null.
     */
    private fun find(view: View, text: String): View? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        }
        return null
    }
}

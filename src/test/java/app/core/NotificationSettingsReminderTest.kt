package app.core

import android.app.AlertDialog
import android.app.Dialog
import android.app.NotificationManager
import android.content.SharedPreferences
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import dralalio.launcher.ui.HomeActivity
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
import org.robolectric.shadows.ShadowDialog

/**
 * The notification settings reminder: while notification batching is on and the app's
 * notifications are off, the home screen shows it; its button shows the dialog whose "Change
 * settings" opens the settings of the batched notifications' channel.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationSettingsReminderTest {

    @Test
    fun blockedNotificationsWhileBatchingLeadToTheChannelSettings() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS")
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val repository = get<NotificationSettingsRepository>(NotificationSettingsRepository::class.java)
        val type = ReminderType.BATCH_REMINDER_CHANNEL
        get<SharedPreferences>(SharedPreferences::class.java).edit()
            .putBoolean(PendingNotifications.KEY_BATCHING_ENABLED, true).commit()
        assertFalse(repository.isEligible(type))
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        assertTrue(repository.isEligible(type))

        controller.pause().resume()
        val reminder = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(reminder.isShowing)
        reminder.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        find(dialog.window!!.decorView, "Change settings")!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS, started.action)
        assertEquals("batch_reminder", started.getStringExtra(Settings.EXTRA_CHANNEL_ID))
    }

    private fun find(view: View, text: String): View? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        }
        return null
    }
}

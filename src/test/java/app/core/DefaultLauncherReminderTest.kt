/*
 * Drives DefaultLauncherReminder with an in-memory preferences file, a stub ItemFilter whose
 * pending-trial answer the test can flip, and a callback that records the reminder types shown.
 * Writing the trial start time is enough to offer the reminder. Eligibility then depends on how
 * long ago that time is and on whether a trial is still pending.
 */
package app.core

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The default-launcher reminder: offered on a trial start change, eligible only after a pending trial has lasted 16 hours. */
@RunWith(RobolectricTestRunner::class)
class DefaultLauncherReminderTest {
    /**
     * This is the preference key the reminder reads the trial start time from. It is stored as
     * epoch milliseconds.
     */
    private val key = "dralalio.launcher.key.SET_AS_DEFAULT_LAUNCHER_TRIAL_START_TIMESTAMP"

    @Test
    fun eligibleOnlyAfterSixteenHoursOfAPendingTrial() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("reminder", Context.MODE_PRIVATE)
        var pending = true
        // pending is a local var, so flipping it changes what getHasPendingTrial reports on the
        // next eligibility check.
        val store = object : ItemFilter {
            override fun getPreferences(): SharedPreferences = prefs
            override fun getHasPendingTrial() = pending
            override fun isEnabled() = true
        }
        val shown = ArrayList<ReminderType>()
        // The first lambda appends each type shown to the list. The second always answers PENDING.
        val reminder = DefaultLauncherReminder(prefs, MainScope(), { type, _ -> shown += type },
                { ReminderEligibility.PENDING }, {}, store)
        val type = ReminderType.CONFIRM_DEFAULT_LAUNCHER_REMINDER
        val hour = 60 * 60 * 1000L

        // A start 15 hours ago is below the 16-hour threshold. The commit alone must already have
        // offered the reminder, since nothing else calls it.
        prefs.edit().putLong(key, System.currentTimeMillis() - 15 * hour).commit()
        assertEquals(listOf(type), shown)
        assertFalse(reminder.isEligible(type))
        // A start 17 hours ago passes the threshold, but only while a trial is pending, as the
        // next two checks show.
        prefs.edit().putLong(key, System.currentTimeMillis() - 17 * hour).commit()
        assertTrue(reminder.isEligible(type))
        pending = false
        assertFalse(reminder.isEligible(type))
        // Reminder types other than this one are rejected outright rather than answered false.
        assertThrows(IllegalArgumentException::class.java) { reminder.isEligible(ReminderType.CHANNEL_VERSION) }
    }
}

/*
 * Shows a reminder asking the user to keep this launcher as default whenever the trial-start
 * timestamp preference changes, and uses isEligible to decide whether enough time has passed. The
 * dialog's button launches runReminderCheck in the given scope. That check asks reminderStore for
 * the trial outcome and clears the timestamp on completion or skip, also calling reminderGate on a
 * skip.
 */
package app.core

import android.content.SharedPreferences
import dralalio.launcher.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DefaultLauncherReminder(
    preferences: SharedPreferences,
    @JvmField val scope: CoroutineScope,
    private val handler: ReminderHandler,
    private val reminderStore: ImageCache,
    private val reminderGate: Haptics,
    private val store: ItemFilter
) : ReminderListener, SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Registration happens at construction, so the listener is live as soon as the object exists.
     */
    init {
        preferences.registerOnSharedPreferenceChangeListener(this)
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        if (key == "dralalio.launcher.key.SET_AS_DEFAULT_LAUNCHER_TRIAL_START_TIMESTAMP") {
            val type = ReminderType.CONFIRM_DEFAULT_LAUNCHER_REMINDER
            val listener = this
            handler.show(type, listener)
        }
    }

    override fun isEligible(type: ReminderType): Boolean {
        require(type == ReminderType.CONFIRM_DEFAULT_LAUNCHER_REMINDER)

        // Only once a pending trial has lasted longer than the delay
        return store.run {
            // Inside store.run, preferences resolves to store.preferences, because the constructor
            // parameter is not a property. The 16-hour delay is 57,600,000 ms, so a trial started
            // at time T becomes eligible only after T + 57,600,000. A cleared timestamp of 0
            // always passes the time test, which leaves hasPendingTrial to decide.
            hasPendingTrial && (preferences.getLong("dralalio.launcher.key.SET_AS_DEFAULT_LAUNCHER_TRIAL_START_TIMESTAMP", 0L) + SET_AS_DEFAULT_LAUNCHER_DIALOG_DELAY_MILLIS < System.currentTimeMillis())
        }
    }

    override fun createReminder(type: ReminderType, item: ReminderSource): ReminderDialog {
        require(type == ReminderType.CONFIRM_DEFAULT_LAUNCHER_REMINDER)

        val title = formatStringRes(
            item.context,
            R.string.concatenation_dot,
            R.string.niagara_launcher,
            R.string.keep_new_default_launcher_dialog_title
        )
        return item.owner.create(
            item,
            title = title,
            buttonTextRes = R.string.button_more,
            buttonIconRes = R.drawable.ic_ip_act_home,
            onButtonClick = { scope.launch { runReminderCheck() } }
        )
    }

    suspend fun runReminderCheck() {
        when (reminderStore.checkReminder(::defaultLauncherTrialState)) {
            ReminderEligibility.ACTION_COMPLETE -> clearTrialStart()
            ReminderEligibility.SKIPPED -> clearTrialStart().also { reminderGate.showReminder() }
            ReminderEligibility.PENDING -> {}
        }
    }

    private fun clearTrialStart() {
        val editor = store.preferences.edit()
        editor.putLong("dralalio.launcher.key.SET_AS_DEFAULT_LAUNCHER_TRIAL_START_TIMESTAMP", 0L)
        editor.apply()
    }

    private companion object {
        const val SET_AS_DEFAULT_LAUNCHER_DIALOG_DELAY_MILLIS = 1000L * 60 * 60 * 16
    }
}

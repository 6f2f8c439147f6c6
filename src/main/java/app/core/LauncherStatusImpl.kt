package app.core

import android.content.Context
import android.content.SharedPreferences

/**
 * Whether this app is the default launcher, and since when: the date recorded when it was set as
 * default (LAST_SET_AS_DEFAULT_DATE, 0 until recorded).
 */
class LauncherStatusImpl(private val context: Context, private val preferences: SharedPreferences) {
    fun isDefault(): Boolean = defaultLauncherTrialState(context) == ReminderEligibility.ACTION_COMPLETE

    fun defaultSinceMillis(): Long = preferences.getLong("dralalio.launcher.key.LAST_SET_AS_DEFAULT_DATE", 0L)
}

/** Whether [status] (a [LauncherStatusImpl]) reports this app as the default launcher. */
fun isLauncherDefault(status: Any): Boolean = (status as LauncherStatusImpl).isDefault()

package app.core

import android.content.SharedPreferences
import androidx.core.content.edit

/**
 * The host of the maintenance job, kept in the preferences: the job may run while the host is
 * enabled, and performing it records when it ran.
 */
class HostImpl(@JvmField val preferences: SharedPreferences) : Host {
    override val dependencies: Any get() = preferences

    fun isEnabled(): Boolean = preferences.getBoolean(ENABLED_KEY, true)

    override suspend fun check(): Boolean = isEnabled()

    override suspend fun perform() {
        preferences.edit { putLong(PERFORMED_KEY, System.currentTimeMillis()) }
    }

    companion object {
        const val ENABLED_KEY = "dralalio.launcher.key.HOST_ENABLED"
        const val PERFORMED_KEY = "dralalio.launcher.key.HOST_PERFORMED_TIME"
    }
}

package app.core

import android.content.SharedPreferences

/**
 * Morning mode as the dependency graph hands it out; the "morning-mode" deep link starts it.
 * [settings] tells whether it is switched on (its sheet shows that on its switch).
 */
abstract class Bootstrapper(@JvmField val settings: Settings) {

    /** Morning mode's settings, kept in the preferences. */
    class Settings(private val preferences: SharedPreferences) {
        fun isMorningEnabled(): Boolean = preferences.getBoolean(KEY_MORNING_MODE, false)
    }

    /** Starts morning mode; returns when its start has been handled. */
    abstract suspend fun start()

    companion object {
        const val KEY_MORNING_MODE = "dralalio.launcher.key.MORNING_MODE"
    }
}

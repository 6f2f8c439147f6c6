/*
 * Sends debug messages to Android's log under one fixed tag.
 */
package app.core

import android.util.Log

/** The app's debug log. */
class AppLog private constructor(private val tag: String) {
    fun debug(message: String) {
        Log.d(tag, message)
    }

    /**
     * The private constructor makes this the only instance.
     */
    companion object {
        @JvmField
        val shared = AppLog("Launcher")
    }
}

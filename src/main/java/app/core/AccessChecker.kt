package app.core

import android.app.Activity
import android.content.SharedPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The access check of [dralalio.launcher.ui.AccessDeniedActivity]: it reads the verdict of the
 * outside signature check ([ConfigCompanion]) and closes the screen only once that verdict is a
 * pass; while the copy is restricted the screen stays.
 */
class AccessChecker(private val activity: Activity, private val preferences: SharedPreferences) {

    /** Suspends while the verdict is read; true when access is granted. */
    suspend fun check(): Boolean {
        val restricted = withContext(Dispatchers.IO) { ConfigCompanion.Companion.isRestricted(preferences) }
        if (!restricted) {
            activity.finish()
        }
        return !restricted
    }
}

package app.core

import android.content.SharedPreferences

/**
 * Whether the notification listener has its access, for the dots settings; [preferences] are the
 * app's, where the dots setting is written.
 */
class ListenerStateStore(
    @JvmField val preferences: SharedPreferences,
    private val permissions: PermissionHelper,
) {
    @Volatile var hasAccess: Boolean = permissions.hasListenerAccess()
        private set

    fun refresh() {
        hasAccess = permissions.hasListenerAccess()
    }

    /** Locked once the access is given: the listener runs and there is nothing left to ask. */
    fun isLocked(): Boolean = hasAccess
}

package app.core

import android.content.Context
import android.content.pm.LauncherApps
import dralalio.launcher.shortcut.NougatShortcutOpException

/** The pinned shortcuts of the launcher, kept by the system's LauncherApps. */
class ShortcutStoreImpl(private val context: Context) : ShortcutStore {
    /**
     * Unpins the item's shortcut unless stillUsed says another item still shows it. Throws
     * NougatShortcutOpException when the item has no user or the system refuses the change.
     */
    fun removeShortcut(info: ShortcutItemInfo, stillUsed: Boolean) {
        if (stillUsed) {
            return
        }
        // Mask 2: the "User is null" message without a cause.
        val user = info.user ?: throw NougatShortcutOpException(2, null)
        val launcherApps = context.getSystemService(LauncherApps::class.java)
        try {
            val query = LauncherApps.ShortcutQuery()
                .setPackage(info.packageName)
                .setQueryFlags(LauncherApps.ShortcutQuery.FLAG_MATCH_PINNED)
            val remaining = launcherApps.getShortcuts(query, user).orEmpty()
                .map { it.id }
                .filter { it != info.shortcutId }
            launcherApps.pinShortcuts(info.packageName, remaining, user)
        } catch (e: SecurityException) {
            // Mask 1: no message, the cause kept.
            throw NougatShortcutOpException(1, e)
        } catch (e: IllegalStateException) {
            throw NougatShortcutOpException(1, e)
        }
    }
}

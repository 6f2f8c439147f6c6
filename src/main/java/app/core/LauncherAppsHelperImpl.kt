package app.core

import android.content.Context
import android.content.pm.LauncherApps

/**
 * The LauncherApps helper bound in the dependency module (as its CalendarStore): the system's
 * LauncherApps service, and whether the launcher may read other apps' shortcuts.
 */
class LauncherAppsHelperImpl(context: Context) : CalendarStore {
    val launcherApps: LauncherApps = context.getSystemService(LauncherApps::class.java)

    /** Told when the shortcut permission is checked again. */
    var permissionListener: ShortcutPermissionListener? = null

    private var hasShortcutPermission = false

    /** Checks again whether the launcher is the shortcut host and tells the listener. */
    fun checkShortcutPermission() {
        val granted = try {
            launcherApps.hasShortcutHostPermission()
        } catch (e: SecurityException) {
            false
        } catch (e: IllegalStateException) {
            false
        }
        val changed = granted != hasShortcutPermission
        hasShortcutPermission = granted
        permissionListener?.onShortcutPermissionChanged(granted, changed)
    }
}

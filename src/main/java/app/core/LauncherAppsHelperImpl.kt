package app.core

import android.content.Context
import android.content.pm.LauncherActivityInfo
import android.content.pm.LauncherApps
import android.content.pm.ShortcutInfo
import android.os.Process
import android.os.UserHandle

/**
 * The LauncherApps helper bound in the dependency module (as its CalendarStore): the system's
 * LauncherApps service, and whether the launcher may read other apps' shortcuts.
 */
class LauncherAppsHelperImpl(context: Context) : CalendarStore, LauncherAppsSource {
    @JvmField val launcherApps: LauncherApps = context.getSystemService(LauncherApps::class.java)

    /** The launcher activities of every user profile. */
    override fun getActivityList(): List<LauncherActivityInfo> =
        launcherApps.profiles.flatMap { launcherApps.getActivityList(null, it) }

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

    /**
     * The dynamic and manifest shortcuts of the app's activity. They are not stored, so their id
     * and item type are -1. Without the shortcut host permission there are none.
     */
    override fun loadShortcuts(item: AppItemInfo): List<ItemInfo> {
        val user = item.user ?: Process.myUserHandle()
        val query = LauncherApps.ShortcutQuery()
                .setPackage(item.packageName)
                .setActivity(item.componentName)
                .setQueryFlags(LauncherApps.ShortcutQuery.FLAG_MATCH_DYNAMIC
                        or LauncherApps.ShortcutQuery.FLAG_MATCH_MANIFEST)
        val shortcuts: List<ShortcutInfo> = try {
            launcherApps.getShortcuts(query, user) ?: emptyList()
        } catch (e: SecurityException) {
            emptyList()
        } catch (e: IllegalStateException) {
            emptyList()
        }
        return shortcuts.map { ShortcutItemInfo(-1L, ItemDescriptor(-1), it.`package`, it.id, it.userHandle) }
    }

    /** Adds the shortcut to, or takes it off, the package's pinned shortcuts of that user. */
    override fun setShortcutPinned(packageUser: PackageUser, shortcut: ShortcutItemInfo, pinned: Boolean) {
        val user = packageUser.user ?: Process.myUserHandle()
        val query = LauncherApps.ShortcutQuery()
                .setPackage(packageUser.packageName)
                .setQueryFlags(LauncherApps.ShortcutQuery.FLAG_MATCH_PINNED)
        val ids = (launcherApps.getShortcuts(query, user) ?: emptyList()).map { it.id }.toMutableSet()
        if (pinned) ids.add(shortcut.shortcutId) else ids.remove(shortcut.shortcutId)
        launcherApps.pinShortcuts(packageUser.packageName, ids.toList(), user)
    }

    /**
     * The shortcuts of [packageName] for [user] that match the LauncherApps.ShortcutQuery [flags],
     * only those of [ids] when given. A refused query throws, so no caller mistakes it for none.
     */
    fun queryShortcuts(flags: Int, packageName: String, user: UserHandle, ids: List<String>?): ArrayList<ShortcutInfo> {
        val query = LauncherApps.ShortcutQuery()
                .setPackage(packageName)
                .setShortcutIds(ids)
                .setQueryFlags(flags)
        return ArrayList(launcherApps.getShortcuts(query, user) ?: emptyList())
    }
}

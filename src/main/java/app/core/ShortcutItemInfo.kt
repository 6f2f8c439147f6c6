package app.core

import android.os.UserHandle

/**
 * A shortcut item: the app package, the shortcut's id there and the user it belongs to.
 * [shortcutType] 0 is a system (LauncherApps) shortcut; only those are pinned with the system.
 */
class ShortcutItemInfo(
    id: Long,
    descriptor: ItemDescriptor,
    packageName: String,
    @JvmField val shortcutId: String,
    user: UserHandle?,
    @JvmField val shortcutType: Int = 0
) : ItemInfo(id, descriptor, user, packageName) {

    /** Whether a launcher item shows this shortcut; the shortcut store keeps it in step. */
    @JvmField var inUse: Boolean = false

    /** Whether the shortcut is pinned; the shortcut store keeps it in step. */
    @JvmField var pinned: Boolean = false

    fun isInUse(): Boolean = inUse

    fun isPinned(): Boolean = pinned

    /** The shortcut's package and user. */
    val packageUser: PackageUser
        get() = PackageUser(packageName, user)
}

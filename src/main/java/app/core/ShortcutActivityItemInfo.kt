package app.core

import android.content.pm.ActivityInfo

/**
 * An app's shortcut config activity (the screen that answers CREATE_SHORTCUT) as a launcher item:
 * the app package and the user it belongs to.
 */
open class ShortcutActivityItemInfo(
    id: Long,
    descriptor: ItemDescriptor,
    @JvmField val activity: ActivityInfo,
    @JvmField val packageUser: PackageUser
) : ItemInfo(id, descriptor, packageUser.user, packageUser.packageName)

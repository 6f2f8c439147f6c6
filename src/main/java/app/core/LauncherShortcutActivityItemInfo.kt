package app.core

import android.content.pm.LauncherActivityInfo

/**
 * A shortcut config activity that LauncherApps listed (API 26+), so it can be started for another
 * user's profile through LauncherApps.
 */
class LauncherShortcutActivityItemInfo(
    id: Long,
    descriptor: ItemDescriptor,
    @JvmField val activityInfo: LauncherActivityInfo,
    packageUser: PackageUser
) : ShortcutActivityItemInfo(id, descriptor, activityInfo.activityInfo, packageUser)

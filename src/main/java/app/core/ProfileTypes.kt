package app.core

import android.content.pm.PackageManager
import android.content.pm.UserProperties
import android.os.UserHandle
import android.os.UserManager

/**
 * The type of a profile other than the launcher's own one, on Android 15 and up: the private space
 * is the profile that is hidden while in quiet mode (locked); every other profile counts as a work
 * profile. The profile's properties tell it apart, so the package manager is not consulted.
 */
fun profileTypeOf(handle: UserHandle, userManager: UserManager, packageManager: PackageManager): ProfileType =
    if (userManager.getUserProperties(handle).showInQuietMode == UserProperties.SHOW_IN_QUIET_MODE_HIDDEN) {
        ProfileType.PRIVATE_SPACE
    } else {
        ProfileType.WORK
    }

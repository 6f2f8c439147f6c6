/*
 * Static helper that asks whether the system suggests showing a rationale before requesting the
 * permission again.
 */
package app.core;

import androidx.core.app.ActivityCompat;

/** Permission helpers over ActivityCompat. */
public final class PermissionUtils {
    private PermissionUtils() {
    }

    public static boolean shouldShowRationale(ResourceText activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }
}

package app.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Checks whether one package is installed and enabled on the device. check answers 0 when it is,
 * MISSING when the package isn't installed and DISABLED when the user has turned it off.
 */
public final class PackageChecker {
    /** The package-manager flags the lookup is made with: none beyond the plain lookup. */
    public static final int FLAGS = 0;
    public static final int MISSING = 1;
    public static final int DISABLED = 3;

    public final String packageName;

    public PackageChecker(String packageName) {
        this.packageName = packageName;
    }

    public int check(Context context, int flags) {
        ApplicationInfo info;
        try {
            info = context.getPackageManager().getApplicationInfo(packageName, flags);
        } catch (PackageManager.NameNotFoundException e) {
            return MISSING;
        }
        return info.enabled ? 0 : DISABLED;
    }
}

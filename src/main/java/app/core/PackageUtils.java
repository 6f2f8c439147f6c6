package app.core;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class PackageUtils {

    private PackageUtils() {}

    /** The installed package of this name, or null when it is not installed. */
    public static PackageInfo findPackage(PackageManager manager, String packageName) {
        try {
            return manager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}

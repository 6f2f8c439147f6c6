package app.core;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/** Package lookups that give null for a package that isn't installed. */
public final class PackageInfos {
    private PackageInfos() {
    }

    public static PackageInfo getPackageInfo(PackageManager packageManager, String packageName) {
        try {
            return packageManager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}

package app.core;

import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;

/** Looks up installed packages. */
public final class PackageLookup {
    private PackageLookup() {
    }

    /**
     * The application entry of {@code packageName}; with {@code matchUninstalled} also of a package
     * that is uninstalled but whose data is kept. Throws NameNotFoundException when there is none.
     */
    public static PackageItemInfo getItemInfo(PackageManager packageManager, String packageName, boolean matchUninstalled)
            throws PackageManager.NameNotFoundException {
        return packageManager.getApplicationInfo(packageName, matchUninstalled ? PackageManager.MATCH_UNINSTALLED_PACKAGES : 0);
    }
}

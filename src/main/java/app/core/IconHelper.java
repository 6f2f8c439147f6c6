package app.core;

import android.content.Context;
import android.content.pm.LauncherApps;

/**
 * What an icon is loaded with for a screen: the launcher apps service (null where the system has
 * none), the screen density to load at and the size of an app icon in pixels.
 */
public final class IconHelper {
    public final LauncherApps launcherApps;
    public final int densityDpi;
    public final int iconSize;

    public IconHelper(Context context) {
        this.launcherApps = context.getSystemService(LauncherApps.class);
        this.densityDpi = context.getResources().getDisplayMetrics().densityDpi;
        this.iconSize = context.getResources().getDimensionPixelSize(android.R.dimen.app_icon_size);
    }
}

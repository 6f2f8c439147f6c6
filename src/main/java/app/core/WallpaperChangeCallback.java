package app.core;

import android.app.WallpaperColors;
import android.app.WallpaperManager;

import dralalio.launcher.theming.WallpaperThemeManager;

/** Starts a forced palette update with the colours the platform reports for the system wallpaper. */
public final class WallpaperChangeCallback implements WallpaperManager.OnColorsChangedListener {
    public final WallpaperThemeManager owner;

    public WallpaperChangeCallback(WallpaperThemeManager owner) {
        this.owner = owner;
    }

    @Override
    public void onColorsChanged(WallpaperColors colors, int which) {
        // Lock screen only changes leave the home screen's palette as it is.
        if ((which & WallpaperManager.FLAG_SYSTEM) != 0) {
            owner.launchThemeUpdate(true, false, colors);
        }
    }
}

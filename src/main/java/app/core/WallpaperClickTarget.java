package app.core;

import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;

/** The wallpaper collection screen whose wallpaper tiles open the preview (case 17 of {@link ViewActionHandler}). */
public final class WallpaperClickTarget {
    public final WallpaperCollectionActivity activity;

    public WallpaperClickTarget(WallpaperCollectionActivity activity) {
        this.activity = activity;
    }
}

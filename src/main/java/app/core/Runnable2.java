package app.core;

import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;
import dralalio.launcher.theming.wallpapers.WallpaperInfo;

/**
 * A step of the wallpaper collection screen, picked by kind. Kind 17: the tapped wallpaper's full
 * image is shown expanded, so the screen turns to its expanded state (no loading sign).
 */
public final class Runnable2 implements Runnable {
    public final WallpaperCollectionActivity activity;
    public final int kind;
    public final WallpaperInfo wallpaper;

    public Runnable2(WallpaperCollectionActivity activity, int kind, WallpaperInfo wallpaper) {
        this.activity = activity;
        this.kind = kind;
        this.wallpaper = wallpaper;
    }

    @Override
    public void run() {
        activity.onWallpaperExpanded(false);
    }
}

package app.core;

import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;
import dralalio.launcher.util.SwitchCaseException;

/**
 * A step of the wallpaper collection screen that runs when an animation ends; kind picks it.
 * Kind 13: the preview has grown to full size, so the screen turns to its expanded state, its
 * loading sign showing while the full image (the load) is not in yet.
 */
public final class Dialogs implements Runnable {
    public final WallpaperCollectionActivity activity;
    public final int kind;
    public final Object target;

    public Dialogs(WallpaperCollectionActivity activity, int kind, Object target) {
        this.activity = activity;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 13:
                activity.onWallpaperExpanded(!((WallpaperLoader) target).done);
                return;
            default:
                throw new SwitchCaseException(kind);
        }
    }
}

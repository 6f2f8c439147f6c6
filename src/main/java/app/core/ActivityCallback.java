package app.core;

import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;
import dralalio.launcher.util.SwitchCaseException;

import kotlin.jvm.functions.Function1;

/**
 * A step of the wallpaper collection screen given its state; kind picks it. Kind 14: a wallpaper
 * was tapped before its tile's picture was in, so the preview waits for it (hasPendingLoad: the
 * tile taps again once its picture shows, see WallpaperTileHolder);
 * the state stays as it is.
 */
public final class ActivityCallback implements Function1<Object, Object> {
    public final int kind;
    public final WallpaperCollectionActivity activity;

    public ActivityCallback(int kind, WallpaperCollectionActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object state) {
        switch (kind) {
            case 14:
                activity.hasPendingLoad = true;
                return state;
            default:
                throw new SwitchCaseException(kind);
        }
    }
}

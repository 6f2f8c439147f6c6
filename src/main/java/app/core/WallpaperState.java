package app.core;

/**
 * The wallpaper collection's load state: the listener that is told when a load that it asked for
 * (ClickHandler's default kind) is done.
 */
public final class WallpaperState {
    public final Runnable listener;

    public WallpaperState(Runnable listener) {
        this.listener = listener;
    }
}

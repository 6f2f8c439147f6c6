package app.core;

/** A wallpaper shown on a host screen; ImageLoadContinuation renders its drawable in the host's context. */
public final class WallpaperHolder {
    public final AppHost host;

    public WallpaperHolder(AppHost host) {
        this.host = host;
    }
}

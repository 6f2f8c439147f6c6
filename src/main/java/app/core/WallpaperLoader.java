package app.core;

import android.widget.ImageView;

import dralalio.launcher.theming.wallpapers.WallpaperInfo;

/**
 * A wallpaper's full image loading into a view ({@link WallpaperImages}); done once it shows.
 */
public final class WallpaperLoader {
    public volatile boolean done;

    /**
     * Loads wallpaper's image into view, cleared meanwhile; configure sets the load's options
     * (a {@link Holder3}: what runs once the image shows). The size kind, placeholder, aspect ratio
     * and mask of the image loader's call are not needed by these loads: the image is shown whole.
     */
    public static WallpaperLoader load(ImageView view, WallpaperInfo wallpaper, int sizeKind, Object placeholder,
            Float aspectRatio, Function1Like configure, int mask) {
        WallpaperLoader request = new WallpaperLoader();
        Holder3 options = new Holder3();
        configure.invoke(options);
        view.setImageDrawable(null);
        WallpaperImages.load(view, wallpaper.url, () -> {
            request.done = true;
            if (options.action != null) {
                options.action.run();
            }
        });
        return request;
    }
}

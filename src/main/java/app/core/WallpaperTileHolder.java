package app.core;

import android.view.View;
import android.widget.ImageView;

import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;

/** The holder of one wallpaper of an expanded category: its picture, named after the wallpaper. */
public final class WallpaperTileHolder extends WallpaperTile {
    public final WallpaperCollectionAdapter adapter;

    public WallpaperTileHolder(WallpaperCollectionAdapter adapter, View view) {
        super(view, (ImageView) view);
        this.adapter = adapter;
    }

    @Override
    public void bind(Object item) {
        CategoryItem wallpaper = (CategoryItem) item;
        thumbnailView.setContentDescription(wallpaper.wallpaper.name);
        thumbnailView.setImageDrawable(null);
        WallpaperImages.load(thumbnailView, wallpaper.wallpaper.url, () -> {
            // A tap that came before the picture was in waits for it (ActivityCallback kind 14):
            // it opens the preview now.
            WallpaperCollectionActivity activity = adapter.activity;
            if (activity.hasPendingLoad && activity.selectedTile == this) {
                itemView.performClick();
            }
        });
    }
}

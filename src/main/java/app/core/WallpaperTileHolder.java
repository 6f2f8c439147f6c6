package app.core;

import android.view.View;
import android.widget.ImageView;

import shared.TileItem;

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
        WallpaperImages.load(thumbnailView, wallpaper.wallpaper.url, null);
    }
}

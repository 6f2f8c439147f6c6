package app.core;

import android.view.View;
import android.widget.ImageView;

/** The holder of a collapsed category: the picture of its first wallpaper, named after the category. */
public final class ThumbnailHolder extends TileViewHolder {
    public final WallpaperCollectionAdapter adapter;
    public final ImageView image;

    public ThumbnailHolder(WallpaperCollectionAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.image = (ImageView) view;
    }

    @Override
    public void bind(Object item) {
        WallpaperThumbnailItem thumbnail = (WallpaperThumbnailItem) item;
        image.setContentDescription(thumbnail.categoryId);
        image.setImageDrawable(null);
        WallpaperImages.load(image, thumbnail.wallpaper.url, null);
    }
}

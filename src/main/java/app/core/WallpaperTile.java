package app.core;

import android.view.View;
import android.widget.ImageView;

import shared.TileItem;

/** A wallpaper's tile in the collection list, whose picture the preview grows out of. */
public abstract class WallpaperTile extends TileItem {

    public WallpaperTile(View itemView, ImageView imageView) {
        super(itemView, imageView);
    }
}

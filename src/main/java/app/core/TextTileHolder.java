package app.core;

import android.view.View;
import android.widget.TextView;

import dralalio.launcher.R;

import shared.ErrorItem;

/**
 * A row of text in the wallpaper collection: a category's header (its name) or the card of the
 * unreachable server.
 */
public final class TextTileHolder extends TileViewHolder {
    public final WallpaperCollectionAdapter adapter;
    public final TextView text;

    public TextTileHolder(WallpaperCollectionAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.text = (TextView) view;
    }

    public TextTileHolder(View view) {
        this(null, view);
    }

    @Override
    public void bind(Object item) {
        if (item instanceof WallpaperHeaderItem) {
            text.setText(((WallpaperHeaderItem) item).name);
        } else if (item instanceof ErrorItem) {
            text.setText(R.string.wallpaper_collection_server_unreachable);
        } else {
            throw new IllegalArgumentException("No text for " + item);
        }
    }
}

package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dralalio.launcher.R;

/**
 * The holder of a link row (a {@link SheetTileItem}): its icon, title and, when it has one, its
 * summary; no selection indicator.
 */
public final class NoSelectionHolder extends TileViewHolder {
    public final WallpaperCollectionAdapter adapter;
    public final ImageView icon;
    public final TextView title;
    public final TextView summary;

    public NoSelectionHolder(WallpaperCollectionAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.icon = view.findViewById(R.id.icon);
        this.title = view.findViewById(R.id.title);
        this.summary = view.findViewById(R.id.summary);
    }

    /** A link's index is its title, its selection its summary and its span count its icon (resources). */
    @Override
    public void bind(Object item) {
        SheetTileItem link = (SheetTileItem) item;
        icon.setImageResource(link.spanCount);
        title.setText(link.index);
        if (link.selection != null) {
            summary.setText(link.selection);
            summary.setVisibility(View.VISIBLE);
        } else {
            summary.setVisibility(View.GONE);
        }
    }
}

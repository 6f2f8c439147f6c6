package app.core;

import android.graphics.drawable.Drawable;

import dralalio.launcher.R;

/**
 * A header row of a tile list: its text and the icon shown beside it. A tile sheet's list
 * (TileListDelegate) shows it in a HeaderItemHolder, which runs the row's click listener on a tap.
 */
public final class TextIconItem extends ClickableItem implements ListItem {
    public final CharSequence text;
    public final Drawable icon;

    public TextIconItem(SortIndex sortIndex, ItemClickListener clickListener, CharSequence text, Drawable icon) {
        super(sortIndex, clickListener);
        this.text = text;
        this.icon = icon;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_sheet_tile_no_selection_indicator;
    }
}

package app.core;

import android.view.View;

/**
 * An item of the home list laid out in the tile grid beside the app tiles (the clock and agenda
 * tile is one): it has a span in the grid and takes the taps and long presses of the views its
 * holder shows. Its holder is made for view type {@link #VIEW_TYPE} plus its item type.
 */
public abstract class GridTileItem extends ListItemBase {
    /** The view type of a grid tile of item type 0; ViewHolderFactory makes its holder. */
    public static final int VIEW_TYPE = 2;

    public final int accentColor;
    /** The width the tile was last laid out with, in pixels (0 before its first layout). */
    public int tileWidth;

    public GridTileItem(int accentColor, long id, int flags) {
        super(flags, id);
        this.accentColor = accentColor;
    }

    /** Which kind of grid tile this is. */
    public abstract int getItemType();

    /** How many grid columns the tile spans. */
    public abstract int getSpanSize();

    @Override
    public int getViewType() {
        return VIEW_TYPE + getItemType();
    }

    /** A tap on view, one of the views the holder shows. */
    public abstract void onItemClick(ClickContext clickContext, TileHolder holder, View view);

    /** A long press on view; true when the tile took it. */
    public abstract boolean onItemLongClick(DialogListener dialogListener, TileHolder holder, View view);

    /** Whether other shows the same as this tile: the same kind, flags and accent colour. */
    public boolean hasSameContent(ListItemBase other) {
        return super.isContentSame(other) && ((GridTileItem) other).accentColor == accentColor;
    }

    @Override
    public final boolean isContentSame(ListItemBase other) {
        return hasSameContent(other);
    }

    /** Shows the tile in the holder's views; the holder's width is the tile's (the screen's before its first layout). */
    public void bindViewHolder(TileHolder holder) {
        int width = holder.itemView.getWidth();
        tileWidth = width > 0 ? width : holder.context.getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public final void bind(TileHolder holder) {
        bindViewHolder(holder);
    }

    /** A tap on one of the tile's views goes to onItemClick, with the adapter as the click's context. */
    @Override
    public void applyTo(ItemAdapter adapter, TileHolder holder, View root) {
        onItemClick(adapter, holder, root);
    }
}

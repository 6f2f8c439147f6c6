/*
 * Recycler tile that uses a fixed horizontal recycler layout, with a kind value of 1 passed to the
 * base tile.
 */
package app.core;

import dralalio.launcher.R;

public final class HorizontalRecyclerTile extends RecyclerTile {
    public final int layoutRes;

    public HorizontalRecyclerTile(long j) {
        super(1, j);
        this.layoutRes = R.layout.dialog_tile_recycler_view_horizontal;
    }

    @Override
    public final int getLayoutRes() {
        return this.layoutRes;
    }

    @Override
    public final boolean areItemsTheSame(Object obj) {
        RecyclerTile tile = (RecyclerTile) obj;
        return true;
    }

    @Override
    public final boolean areContentsTheSame(Object obj) {
        RecyclerTile tile = (RecyclerTile) obj;
        return true;
    }
}

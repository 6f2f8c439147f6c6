package app.core;

import android.view.View;

/** A holder of a tile list whose items are {@link ListItem}s. */
public abstract class ItemViewHolder extends TileViewHolder {

    protected ItemViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(ListItem item);

    @Override
    public final void bind(Object item) {
        bind((ListItem) item);
    }
}

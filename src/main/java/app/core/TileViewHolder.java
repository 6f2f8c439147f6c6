package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A holder of a {@link TileDelegateBase} list: shows the item bound to it. */
public abstract class TileViewHolder extends RecyclerView.ViewHolder {

    protected TileViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(Object item);
}

package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A tile view holder made with its list's callback and two numbers that the subclass passes as
 * they stand (BadgedTileViewHolder passes 2 and 24); it keeps them for the tile.
 */
public class CallbackTileHolder extends RecyclerView.ViewHolder {
    public final ViewCallback callback;
    public final int first;
    public final int second;

    public CallbackTileHolder(ViewCallback callback, View itemView, int first, int second) {
        super(itemView);
        this.callback = callback;
        this.first = first;
        this.second = second;
    }
}

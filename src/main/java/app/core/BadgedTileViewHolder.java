package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import dralalio.launcher.R;

public final class BadgedTileViewHolder extends CallbackTileHolder {
    /**
     * Badge view
     */
    public final ImageView badge;

    public BadgedTileViewHolder(ViewCallback callback, ViewGroup parent) {
        // Inflates the badged tile layout without attaching it; the RecyclerView adds the item
        // view to the parent itself.
        this(callback, LayoutInflater.from(parent.getContext()).inflate(R.layout.home_tile_badged, parent, false));
    }

    private BadgedTileViewHolder(ViewCallback callback, View itemView) {
        // The numeric arguments are passed to CallbackTileHolder as they stand; the badge view must
        // exist in home_tile_badged.
        super(callback, itemView, 2, 24);

        badge = itemView.findViewById(R.id.badge);
    }
}

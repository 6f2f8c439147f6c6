package shared;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A wallpaper tile of the collection list; its thumbnail is where the full-screen preview grows
 * from and collapses back into.
 */
public class TileItem extends RecyclerView.ViewHolder {
    public final ImageView thumbnailView;

    public TileItem(View itemView, ImageView thumbnailView) {
        super(itemView);
        this.thumbnailView = thumbnailView;
    }
}

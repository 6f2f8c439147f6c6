package shared;

import android.view.View;
import android.widget.ImageView;


/**
 * A wallpaper tile of the collection list; its thumbnail is where the full-screen preview grows
 * from and collapses back into.
 */
public abstract class TileItem extends app.core.TileViewHolder {
    public final ImageView thumbnailView;
    /** The thumbnail, as the preview's opening reads it. */
    public final ImageView imageView;

    public TileItem(View itemView, ImageView thumbnailView) {
        super(itemView);
        this.thumbnailView = thumbnailView;
        this.imageView = thumbnailView;
    }
}

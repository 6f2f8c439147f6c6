package app.core;

import android.view.View;
import android.widget.ImageView;

/** A card's view holder with an artwork view, drawn in the colours of its theme source. */
public class MetalTileHolder extends TileHolder {
    public final ImageView artView;
    /** The wallpaper's theme manager, whose palette the artwork is shown in. */
    public final Object themeSource;

    public MetalTileHolder(View itemView, ImageView artView, Object themeSource) {
        super(null, itemView, false);
        this.artView = artView;
        this.themeSource = themeSource;
    }
}

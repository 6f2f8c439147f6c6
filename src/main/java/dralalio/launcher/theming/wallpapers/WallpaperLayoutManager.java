package dralalio.launcher.theming.wallpapers;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import dralalio.launcher.R;
import dralalio.launcher.ui.RubberBandLayout;

/**
 * The grid of the wallpaper collection: wallpaper_collection_span_count columns, scrolling
 * vertically inside the frame that rubber-bands on overscroll.
 */
public final class WallpaperLayoutManager extends GridLayoutManager {
    public final RubberBandLayout rubberBandLayout;

    public WallpaperLayoutManager(Context context, RubberBandLayout rubberBandLayout) {
        super(context, context.getResources().getInteger(R.integer.wallpaper_collection_span_count));
        this.rubberBandLayout = rubberBandLayout;
    }
}

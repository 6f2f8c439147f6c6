package dralalio.launcher.ui;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * The home grid laid out in columns (spanCount of them, one tile each), vertically; spacing is
 * the space each tile leaves at its sides (GridHolder's, which its SpacingItemDecoration gives).
 */
public class HomeIconPackGridLayoutManager extends GridLayoutManager {
    public final int spacing;

    public HomeIconPackGridLayoutManager(Context context, int spanCount, int spacing) {
        super(context, Math.max(1, spanCount));
        this.spacing = spacing;
    }
}

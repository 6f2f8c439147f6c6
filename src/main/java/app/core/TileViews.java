package app.core;

import android.view.View;

/** Helpers for a tile's views. */
public final class TileViews {
    private TileViews() {
    }

    /** Enables view only once the tile's results (its offers' prices) are loaded; dims it until then. */
    public static void bindResults(View view, boolean results) {
        view.setEnabled(results);
        view.setAlpha(results ? 1f : 0.5f);
    }
}

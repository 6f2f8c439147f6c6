/*
 * Item decoration whose mode is picked by the constructor. Mode 1 pads each item horizontally from
 * a GridHolder's spacing, and mode 0 keeps a GridConfig and leaves offsets to the base class.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends ItemDecorationBase {
    public final int mode;
    public final Object source;

    public SpacingItemDecoration(GridHolder obj) {
        this.mode = 1;
        this.source = obj;
    }

    public SpacingItemDecoration(GridConfig obj) {
        this.mode = 0;
        this.source = obj;
        Checks.checkNotNull(obj);
    }

    @Override
    public void getItemOffsets(Rect rect, View view) {
        // Mode 1 sets left and right only and leaves top and bottom as passed in; an edge holder
        // gets 0. Example: spacing 8 with isEdge false gives left = right = 8.
        switch (this.mode) {
            case 0:
                super.getItemOffsets(rect, view);
                return;
            default:
                GridHolder gridHolder = (GridHolder) this.source;
                boolean z = gridHolder.isEdge;
                int i = gridHolder.spacing;
                rect.left = z ? 0 : i;
                rect.right = z ? 0 : i;
                return;
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView recyclerView) {
        switch (this.mode) {
            case 0:
                if (!(recyclerView.getAdapter() instanceof GridAdapter) || !(recyclerView.getLayoutManager() instanceof GridLayoutManager)) {
                    return;
                }
                throw new NullPointerException();
            // Mode 1 draws nothing.
            default:
                return;
        }
    }
}

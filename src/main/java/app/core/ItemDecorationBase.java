package app.core;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list's item decoration whose offsets depend on the item's view alone: the list's
 * {@link #getItemOffsets(Rect, View, RecyclerView, RecyclerView.State)} hands them to
 * {@link #getItemOffsets(Rect, View)}.
 */
public abstract class ItemDecorationBase extends RecyclerView.ItemDecoration {

    /** Sets rect to the space around view; none by default. */
    public void getItemOffsets(Rect rect, View view) {
        rect.set(0, 0, 0, 0);
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        getItemOffsets(rect, view);
    }
}

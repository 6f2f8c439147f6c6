package app.core;

import android.graphics.Rect;

/**
 * Where the scrollbar's label column stands, published to its observers (the system gesture
 * exclusion): {@link #thumbRect} is the band at the column's height from the column to the view's
 * edge on the scrollbar's side, {@link #edgeRect} the same band moved to the opposite edge (the
 * right edge in right-to-left layouts, else the left).
 */
public final class ScrollbarOverlay {
    public final Rect edgeRect;
    public final Rect thumbRect;

    public ScrollbarOverlay(Rect edgeRect, Rect thumbRect) {
        this.edgeRect = edgeRect;
        this.thumbRect = thumbRect;
    }
}

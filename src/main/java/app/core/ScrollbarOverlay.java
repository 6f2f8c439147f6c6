package app.core;

import android.graphics.Rect;

/**
 * Where the scrollbar's label column stands, published to its observers (the system gesture
 * exclusion): {@link #edgeRect} is the column's band moved to the view's outer edge (the right edge
 * in right-to-left layouts, else the left), {@link #thumbRect} the band itself.
 */
public final class ScrollbarOverlay {
    public final Rect edgeRect;
    public final Rect thumbRect;

    public ScrollbarOverlay(Rect edgeRect, Rect thumbRect) {
        this.edgeRect = edgeRect;
        this.thumbRect = thumbRect;
    }
}

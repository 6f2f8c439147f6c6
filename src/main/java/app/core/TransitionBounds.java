package app.core;

import android.graphics.RectF;

/**
 * Where a full view starts when it grows out of a smaller one: the scale and place that make it
 * cover the small view (startPosition), the part of it that shows there (startRect) and the
 * whole of it (endRect), in its unscaled pixels.
 */
public final class TransitionBounds {
    public final float scale;
    public final RectF startPosition;
    public final RectF startRect;
    public final RectF endRect;

    public TransitionBounds(float scale, RectF startPosition, RectF startRect, RectF endRect) {
        this.scale = scale;
        this.startPosition = startPosition;
        this.startRect = startRect;
        this.endRect = endRect;
    }
}

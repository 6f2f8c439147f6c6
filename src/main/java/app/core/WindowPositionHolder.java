package app.core;

import android.graphics.Rect;

/**
 * Where a view sits: its left edge on the screen and the visible frame of its window, kept up to
 * date on each layout by a {@link ViewLayoutChangeListener}.
 */
public final class WindowPositionHolder {
    public int left;
    public final Rect windowFrame = new Rect();
}

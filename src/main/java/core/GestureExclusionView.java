package core;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import app.core.ViewUtils;

import java.util.List;

/**
 * An empty view over the whole home screen, behind everything else, that carries the home
 * screen's system gesture exclusion rects (in its own coordinates, which are the root view's).
 * It draws nothing and takes no touches. Used only where gesture insets exist.
 */
public final class GestureExclusionView extends View {

    public GestureExclusionView(Context context) {
        super(context);
    }

    /** Replaces the rects where system back gestures are off; an empty list turns none off. */
    public void setExclusionRects(List<Rect> rects) {
        ViewUtils.setGestureExclusionRects(this, rects);
    }
}

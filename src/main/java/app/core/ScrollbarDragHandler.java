package app.core;

import android.view.ViewParent;

/**
 * Gives the scrollbar the touch while its finger drags: the list stops its own scroll and the
 * views around the scrollbar no longer take the gesture over.
 */
public final class ScrollbarDragHandler {

    public void setActive(ScrollbarController controller, boolean active) {
        if (active) {
            controller.gridHolder.recyclerView.stopScroll();
        }
        ViewParent parent = controller.scrollbarView.getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(active);
        }
    }
}

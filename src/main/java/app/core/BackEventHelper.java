/*
 * Stateless singleton that creates android.window.BackEvent objects and reads back their touch
 * position, progress and swipe edge. Callers use the shared INSTANCE.
 */
package app.core;

import android.window.BackEvent;

public final class BackEventHelper {
    public static final BackEventHelper INSTANCE = new BackEventHelper();

    public final int getSwipeEdge(BackEvent backEvent) {
        return backEvent.getSwipeEdge();
    }

    public final BackEvent createBackEvent(float touchX, float touchY, float progress, int swipeEdge) {
        // The arguments go to the BackEvent constructor in the same order: touchX, touchY,
        // progress, swipeEdge.
        return new BackEvent(touchX, touchY, progress, swipeEdge);
    }

    public final float getTouchX(BackEvent backEvent) {
        return backEvent.getTouchX();
    }

    public final float getProgress(BackEvent backEvent) {
        return backEvent.getProgress();
    }

    public final float getTouchY(BackEvent backEvent) {
        return backEvent.getTouchY();
    }
}

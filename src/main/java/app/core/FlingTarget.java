package app.core;

/** A scrolling view that a fling driven by a scroll amount can be started on and stopped. */
public interface FlingTarget {
    /** The factor a raw scroll amount is scaled by along the view's scroll axis. */
    float getScrollOffset();

    void stopFling();

    /** Starts a fling at the given velocity; false where the view did not fling. */
    boolean scrollByAmount(float velocity);
}

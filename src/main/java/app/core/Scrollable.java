package app.core;

/**
 * A view that flings on a velocity and scrolls by a scaled factor (a motion fling target).
 */
public interface Scrollable {
    float getScrollFactor();

    /** Starts a fling at the velocity; false when nothing started. */
    boolean startFling(float velocity);

    void stopFling();
}

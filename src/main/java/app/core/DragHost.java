package app.core;

import android.view.VelocityTracker;
import android.view.View;

import androidx.dynamicanimation.animation.FlingAnimation;
import androidx.dynamicanimation.animation.FloatValueHolder;

/**
 * A view that the finger pans (DragTouchListener): translationX and translationY are the offsets
 * of its content in view widths and heights, move() scrolls the view to them, and fling() lets
 * them coast on with the release velocity, in the same units a second.
 */
public final class DragHost {
    public final View view;
    public final VelocityTracker velocityTracker = VelocityTracker.obtain();
    /** The fastest release that counts, in pixels a second. */
    public final float maxVelocity;
    public final Flinger xFlinger = new Flinger(true);
    public final Flinger yFlinger = new Flinger(false);
    public final Animator animator = new Animator();
    public float translationX;
    public float translationY;
    /** Whether the content is let go (coasting or resting) rather than held by the finger. */
    public boolean dragging;

    public DragHost(View view, float maxVelocity) {
        this.view = view;
        this.maxVelocity = maxVelocity;
    }

    /** Scrolls the view so that its content stands at the current translations. */
    public void move() {
        view.scrollTo(Math.round(translationX * view.getWidth()), Math.round(translationY * view.getHeight()));
    }

    /** Lets the content coast on from where it is with these velocities (offsets a second). */
    public void fling(float velocityX, float velocityY) {
        xFlinger.start(translationX, velocityX);
        yFlinger.start(translationY, velocityY);
    }

    /** The coasting of one axis after a release; each frame moves the host. */
    public final class Flinger {
        private final boolean horizontal;
        private FlingAnimation fling;

        Flinger(boolean horizontal) {
            this.horizontal = horizontal;
        }

        void start(float from, float velocity) {
            reset();
            fling = new FlingAnimation(new FloatValueHolder(from));
            fling.setMinimumVisibleChange(1f / (horizontal ? view.getWidth() : view.getHeight()));
            fling.setStartVelocity(velocity);
            fling.addUpdateListener((animation, value, v) -> {
                if (horizontal) {
                    translationX = value;
                } else {
                    translationY = value;
                }
                move();
            });
            fling.start();
        }

        /** Stops the coasting where it is. */
        public void reset() {
            if (fling != null) {
                fling.cancel();
                fling = null;
            }
        }
    }

    /** The view's own property animations. */
    public static final class Animator {
        /** Ends the view's running property animation, so only the drag places it. */
        public void settle(View view) {
            view.animate().cancel();
        }
    }
}

/*
 * Moves a view by dragging and then flings it on release. On touch down it records the start
 * position and the host's current translations, and it stops the flingers and the animator. On
 * each move it sets the host translations from the distance travelled and calls move(). On up or
 * cancel it turns the tracked velocity into a fling. The listener returns false, so the view still
 * receives every event.
 */
package app.core;

import android.view.MotionEvent;
import android.view.View;

public final class DragTouchListener implements View.OnTouchListener {
    public final DragHost host;
    public final Coordinate startTranslationX;
    public final Coordinate startTranslationY;
    public final Coordinate startX;
    public final Coordinate startY;
    public final float scale;

    public DragTouchListener(DragHost dragHost, Coordinate coordinate, Coordinate coordinate2, Coordinate coordinate3, Coordinate coordinate4, float scale) {
        this.host = dragHost;
        this.startX = coordinate;
        this.startY = coordinate2;
        this.startTranslationX = coordinate3;
        this.startTranslationY = coordinate4;
        this.scale = scale;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View v, MotionEvent e) {
        this.host.velocityTracker.addMovement(e);
        int action = e.getAction();
        if (action == 0) {
            this.startX.value = e.getX();
            this.startY.value = e.getY();
            // The host's translationY is kept in startTranslationX, and its translationX in
            // startTranslationY. The move branch reads them back the same way.
            this.startTranslationX.value = this.host.translationY;
            this.startTranslationY.value = this.host.translationX;
            this.host.xFlinger.reset();
            this.host.yFlinger.reset();
            this.host.animator.settle(this.host.view);
            this.host.dragging = false;
        } else if (action == 1 || action == 3) {
            // The velocity is measured in pixels per second and capped at the host's maxVelocity.
            this.host.velocityTracker.computeCurrentVelocity(1000, this.host.maxVelocity);
            // Each velocity is multiplied by 0.0125, with the sign of X flipped. For example, an X
            // velocity of 800 px/s becomes a fling of -10.
            this.host.fling(this.host.velocityTracker.getXVelocity() * -0.0025f * 5.0f, this.host.velocityTracker.getYVelocity() * 0.0025f * 5.0f);
            this.host.animator.settle(this.host.view);
            this.host.dragging = true;
        } else if (action == 2) {
            // A drag of 400 px down with scale 2 adds (400*0.0025)/2 = 0.5 to the starting
            // translationY. The X axis works the same way but with the sign flipped.
            this.host.translationY = ((e.getY() - this.startY.value) * 0.0025f) / this.scale + this.startTranslationX.value;
            this.host.translationX = ((e.getX() - this.startX.value) * -0.0025f) / this.scale + this.startTranslationY.value;
            this.host.move();
        }
        return false;
    }
}

package shared;

import android.widget.EdgeEffect;

import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.ui.RubberBandLayout;

/**
 * Overscroll of a vertical list as a rubber band: pulling past the top or bottom edge moves the
 * frame the list sits in along with the finger, damped, and it springs back on release. No glow
 * is drawn.
 */
public final class RubberBandEdgeEffectFactory extends RecyclerView.EdgeEffectFactory {
    /** Share of the pull, in list heights, that the frame follows. */
    static final float DAMPING = 0.3f;
    /** Share of a fling's velocity, in pixels, that the frame is kicked by when it hits an edge. */
    static final float ABSORB_FACTOR = 0.05f;
    static final long SPRING_BACK_MILLIS = 250L;

    public final RubberBandLayout rubberBandLayout;

    public RubberBandEdgeEffectFactory(RubberBandLayout rubberBandLayout) {
        this.rubberBandLayout = rubberBandLayout;
    }

    @Override
    protected EdgeEffect createEdgeEffect(RecyclerView view, int direction) {
        if (direction != DIRECTION_TOP && direction != DIRECTION_BOTTOM) {
            return super.createEdgeEffect(view, direction);
        }
        float sign = direction == DIRECTION_TOP ? 1f : -1f;
        return new EdgeEffect(view.getContext()) {
            @Override
            public void onPull(float deltaDistance) {
                onPull(deltaDistance, 0.5f);
            }

            @Override
            public void onPull(float deltaDistance, float displacement) {
                rubberBandLayout.animate().cancel();
                rubberBandLayout.setTranslationY(rubberBandLayout.getTranslationY()
                        + sign * deltaDistance * view.getHeight() * DAMPING);
            }

            @Override
            public void onRelease() {
                rubberBandLayout.animate().translationY(0f).setDuration(SPRING_BACK_MILLIS).start();
            }

            @Override
            public void onAbsorb(int velocity) {
                rubberBandLayout.setTranslationY(sign * velocity * ABSORB_FACTOR);
                onRelease();
            }

            @Override
            public boolean draw(android.graphics.Canvas canvas) {
                return false;
            }
        };
    }
}

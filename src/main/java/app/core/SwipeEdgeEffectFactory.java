package app.core;

import android.widget.EdgeEffect;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The home list's edge effects: each draws as usual, and a pull on the top or bottom one tells the
 * list's {@link SwipeGestureListener} that a swipe down or up has begun.
 */
public final class SwipeEdgeEffectFactory extends RecyclerView.EdgeEffectFactory {
    public final SwipeGestureListener listener;

    public SwipeEdgeEffectFactory(SwipeGestureListener listener) {
        this.listener = listener;
    }

    @Override
    protected EdgeEffect createEdgeEffect(RecyclerView view, int direction) {
        if (direction != DIRECTION_TOP && direction != DIRECTION_BOTTOM) {
            return super.createEdgeEffect(view, direction);
        }
        boolean down = direction == DIRECTION_TOP;
        return new EdgeEffect(view.getContext()) {
            @Override
            public void onPull(float deltaDistance, float displacement) {
                listener.onEdgePulled(down);
                super.onPull(deltaDistance, displacement);
            }

            @Override
            public float onPullDistance(float deltaDistance, float displacement) {
                listener.onEdgePulled(down);
                return super.onPullDistance(deltaDistance, displacement);
            }
        };
    }
}

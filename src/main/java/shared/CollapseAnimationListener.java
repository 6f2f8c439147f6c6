package shared;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.RectF;
import android.view.View;

/**
 * Ends the collapse of a full-screen preview into its tile: the preview is hidden, its clip is
 * reset to the whole view for the next expansion, then the end action runs.
 */
public final class CollapseAnimationListener extends AnimatorListenerAdapter {
    public final View view;
    public final RectF expandedClip;
    public final Runnable endAction;

    public CollapseAnimationListener(View view, RectF expandedClip, Runnable endAction) {
        this.view = view;
        this.expandedClip = expandedClip;
        this.endAction = endAction;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.setVisibility(View.INVISIBLE);
        SharedElementTransitions.setClip(view, expandedClip, 0f);
        endAction.run();
    }
}

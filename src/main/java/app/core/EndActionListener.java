package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Runs an end action when an animation of a view ends; kind 0: the view grew out of a tile into
 * its full size (the end action takes it from there).
 */
public final class EndActionListener extends AnimatorListenerAdapter {
    public final View view;
    public final int kind;
    public final Runnable endAction;

    public EndActionListener(View view, int kind, Runnable endAction) {
        this.view = view;
        this.kind = kind;
        this.endAction = endAction;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        endAction.run();
    }
}

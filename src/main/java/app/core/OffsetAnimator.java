/*
 * Runs one ValueAnimator from 0 to 1 over the platform's medium animation time. Each frame maps
 * that progress onto the range from startValue to endValue and writes the result to the view's
 * current offset. A caller sets both ends before calling start and can check isRunning to avoid
 * starting a second run.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import dralalio.launcher.scrollbar.ScrollbarView;

/**
 * Moves a ScrollbarView's label column from {@link #startValue} to {@link #endValue}
 * (ScrollbarView.currentOffset), redrawing the view at each step; {@link #isRunning} is true
 * until it arrives.
 */
public final class OffsetAnimator {
    public final ScrollbarView view;
    public float startValue;
    public float endValue;
    public boolean isRunning;
    /**
     * The animator only produces progress from 0 to 1, so it never has to be rebuilt when the two
     * ends change.
     */
    private final ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);

    public OffsetAnimator(ScrollbarView view) {
        this.view = view;
        animator.setDuration(view.getResources().getInteger(android.R.integer.config_mediumAnimTime));
        animator.setInterpolator(Interpolators.interpolator);
        animator.addUpdateListener(animation -> {
            float progress = (Float) animation.getAnimatedValue();
            // The ends are read on every frame. With startValue 0, endValue 100 and progress 0.25,
            // the offset is 25.
            this.view.setCurrentOffset(startValue + (endValue - startValue) * progress);
            // Without the invalidate, the new offset would not be drawn until something else
            // redraws the view.
            this.view.invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The flag clears when the run finishes, including after a cancel.
                isRunning = false;
            }
        });
    }

    public void start() {
        // The flag is set before the animator starts, so it already reads true during the first
        // update.
        isRunning = true;
        animator.start();
    }
}

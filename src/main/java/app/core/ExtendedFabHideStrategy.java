/*
 * Hide motion strategy for an ExtendedFloatingActionButton. `onAnimationStart` cancels any
 * animator already tracked and records the new one, makes the button visible and sets its motion
 * marker to 1. `onAnimationEnd` clears the tracker and the marker, then hides the button (GONE)
 * only if the animation was not cancelled. `onStateChanged` separately reacts to a backup status
 * held in a FilterHolder.
 */
package app.core;

import android.animation.Animator;

import dralalio.launcher.R;
import dralalio.launcher.ui.HomeActivity;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class ExtendedFabHideStrategy extends FabMotionStrategy {
    public final ExtendedFloatingActionButton button;
    /**
     * Set by `onAnimationCancel`, reset in `onAnimationStart` and read in `onAnimationEnd`, so a
     * cancelled hide leaves the button visible.
     */
    public boolean wasCancelled;

    public ExtendedFabHideStrategy(ExtendedFloatingActionButton button, AnimatorTracker animatorTracker) {
        super(button, animatorTracker);
        this.button = button;
    }

    @Override
    public final void onAnimationCancel() {
        super.onAnimationCancel();
        this.wasCancelled = true;
    }

    @Override
    public final boolean isOrWillBeShown() {
        AnimationState animationState = ExtendedFloatingActionButton.cmlNAWS1p7IO;
        ExtendedFloatingActionButton extendedFAB = this.button;
        // 0 is `View.VISIBLE`: a visible button counts only when its marker is 1, while a
        // non-visible one counts unless the marker is 2.
        if (extendedFAB.getVisibility() == 0) {
            return extendedFAB.D0A3qAspxmTEmIlwgcWF3VTOEVwEx == 1;
        } else {
            return extendedFAB.D0A3qAspxmTEmIlwgcWF3VTOEVwEx != 2;
        }
    }

    @Override
    public final int getHideMotionSpecRes() {
        return R.animator.mtrl_extended_fab_hide_motion_spec;
    }

    @Override
    public final void onAnimationStart(Animator hideAnimator) {
        // `indexTable` holds the running animator, so cancelling it first keeps at most one
        // tracked animator at a time.
        AnimatorTracker animatorTracker = this.indexTable;
        Animator animator = (Animator) animatorTracker.animator;
        if (animator != null) {
            animator.cancel();
        }
        animatorTracker.animator = hideAnimator;
        this.wasCancelled = false;
        ExtendedFloatingActionButton extendedFloatingActionButton = this.button;
        // The button must be VISIBLE while the hide animation plays; it is set to GONE only at the
        // end.
        extendedFloatingActionButton.setVisibility(0);
        extendedFloatingActionButton.D0A3qAspxmTEmIlwgcWF3VTOEVwEx = 1;
    }

    @Override
    public final void hideView() {
        this.button.setVisibility(8);
    }

    @Override
    public final void onAnimationEnd() {
        this.indexTable.animator = null;
        ExtendedFloatingActionButton extendedFAB = this.button;
        // The marker is reset even after a cancel, so `isOrWillBeShown` stops reporting 1 once any
        // animation ends.
        extendedFAB.D0A3qAspxmTEmIlwgcWF3VTOEVwEx = 0;
        if (!this.wasCancelled) {
            extendedFAB.setVisibility(8);
        }
    }

    @Override
    public final void onStateChanged(FilterHolder filterHolder) {
        if (filterHolder == null) {
            return;
        }
        HomeActivity activity = (HomeActivity) filterHolder.primaryValue;

        if (activity.isDestroyed()) {
            return;
        }

        // A missing status counts as 0, which matches neither 2 nor 3 and so triggers nothing.
        int state = 0;
        BackupStatus backupStatus = (BackupStatus) ((BackupStore) filterHolder.secondaryValue).state.getValue();

        if (backupStatus != null) {
            state = backupStatus.status;
        }

        // Only status 3 or 2 runs the action and then calls the button with 0 and null.
        if (state == 3 || state == 2) {
            ((ActionRunner) filterHolder.tertiaryValue).performAction();
            ((ExtendedFloatingActionButton) filterHolder.fab).zPtgLnGDMY(0, null);
        }
    }
}

package app.core;

import android.animation.Animator;

/**
 * Keeps the one animator that is running on a view, so that a new motion can cancel it before
 * it starts; {@link #animator} is null while none runs.
 */
public final class AnimatorTracker {
    public Animator animator;
}

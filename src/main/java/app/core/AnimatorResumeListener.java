package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Resumes the waiting coroutine when the animation ends (also after a cancel, which ends it too).
 * kind tells the waiting places apart; each of them only resumes.
 */
public final class AnimatorResumeListener extends AnimatorListenerAdapter {
    public final Continuation<? super Unit> continuation;
    public final int kind;

    public AnimatorResumeListener(Continuation<? super Unit> continuation, int kind) {
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        continuation.resumeWith(Unit.INSTANCE);
    }
}

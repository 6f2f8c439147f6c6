package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import dralalio.launcher.util.SwitchCaseException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Acts when an animation ends. Kind 6 (target a ScrollbarController): the press animation ran back
 * after the finger let go, so the stretch is cleared and the label column rests again. Kinds 0 and
 * 1 (the coin flip's quarter turns to the other face and back) and 2 (the tossed coin's last turn
 * back to its icon): the coin stands edge-on, so it takes the face it turns to and the waiting
 * coroutine goes on.
 */
public final class AnimatorEndListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;
    public final Continuation<? super Unit> continuation;
    public final ImageView view;
    public final Drawable face;

    public AnimatorEndListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.continuation = null;
        this.view = null;
        this.face = null;
    }

    public AnimatorEndListener(Continuation<? super Unit> continuation, ImageView view, Drawable face, int kind) {
        this.kind = kind;
        this.target = null;
        this.continuation = continuation;
        this.view = view;
        this.face = face;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (kind) {
            case 0:
            case 1:
            case 2:
                view.setImageDrawable(face);
                continuation.resumeWith(Unit.INSTANCE);
                return;
            case 6: {
                ScrollbarController controller = (ScrollbarController) target;
                // The same animation also ends forwards while the finger is down; then nothing rests.
                if (controller.isDragging) {
                    return;
                }
                controller.isFlinging = false;
                controller.stretchAmount = 0.0f;
                controller.flingFactor = 0.0f;
                controller.targetOffset = controller.results;
                controller.updateThumb();
                controller.invalidateView();
                return;
            }
            default:
                throw new SwitchCaseException(kind);
        }
    }
}

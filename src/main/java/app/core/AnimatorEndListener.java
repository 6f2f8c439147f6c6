package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import dralalio.launcher.util.SwitchCaseException;

/**
 * Acts when an animation ends. Kind 6 (target a ScrollbarController): the press animation ran back
 * after the finger let go, so the stretch is cleared and the label column rests again.
 */
public final class AnimatorEndListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;

    public AnimatorEndListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (kind) {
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

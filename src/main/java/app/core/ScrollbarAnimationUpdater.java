package app.core;

import android.animation.ValueAnimator;

/**
 * Steps the scrollbar's two animations. Kind 0, the show animation: the labels slide from beside
 * the bar onto it (ScrollbarDelegate.fraction). Kind 1, the press animation: how far the label
 * column has eased towards the finger, or back to rest once the finger let go (blendFactor).
 */
public final class ScrollbarAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final ScrollbarController controller;
    public final ValueAnimator animator;
    public final int kind;

    public ScrollbarAnimationUpdater(ScrollbarController controller, ValueAnimator animator, int kind) {
        this.controller = controller;
        this.animator = animator;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (Float) animator.getAnimatedValue();
        ScrollbarController controller = this.controller;
        if (kind == 0) {
            controller.fraction = value;
        } else {
            controller.blendFactor = value;
            // Running back after the finger let go, the stretch relaxes with the animation.
            controller.isFlinging = !controller.isDragging;
            controller.smoothScrollOffset();
        }
        controller.invalidateView();
    }
}

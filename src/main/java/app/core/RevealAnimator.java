package app.core;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.FloatPropertyCompat;
import androidx.dynamicanimation.animation.SpringAnimation;

/**
 * A spring animation of a view's alpha or scale (androidx's SpringAnimation) from startValue
 * towards the end value it is given, with the spring of spec.
 */
public final class RevealAnimator {
    public static final DynamicAnimation.ViewProperty ALPHA_PROPERTY = DynamicAnimation.ALPHA;
    public static final DynamicAnimation.ViewProperty SCALE_PROPERTY = DynamicAnimation.SCALE_X;

    public final SpringAnimation animation;
    public SpringSpec spec;
    public float startValue;

    public RevealAnimator(Object view, FloatPropertyCompat property) {
        animation = new SpringAnimation(view, property);
    }

    /** Sets where the spring comes to rest; it starts from startValue when run. */
    public void setEndValue(float endValue) {
        spec.force.setFinalPosition(endValue);
        animation.setSpring(spec.force);
        animation.setStartValue(startValue);
    }
}

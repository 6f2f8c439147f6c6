/*
 * Callers set spring and startVelocity before calling animateToFinalPosition, which reads both.
 * Each call builds a new SpringAnimation on the view's property. It gives that animation a force
 * with the spring's damping ratio and stiffness, then starts it toward the given position.
 */
package app.core;

import android.view.View;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;

/** A spring animation (androidx's) of one property of a view, from a start velocity. */
public final class SpringAnimator {
    public static final DynamicAnimation.ViewProperty TRANSLATION_X = DynamicAnimation.TRANSLATION_X;
    public static final DynamicAnimation.ViewProperty SCALE_X = DynamicAnimation.SCALE_X;
    public static final DynamicAnimation.ViewProperty SCALE_Y = DynamicAnimation.SCALE_Y;

    public final View view;
    public final DynamicAnimation.ViewProperty property;
    public Spring spring;
    public float startVelocity;

    public SpringAnimator(View view, DynamicAnimation.ViewProperty property) {
        this.view = view;
        this.property = property;
    }

    public void animateToFinalPosition(float position) {
        SpringAnimation animation = new SpringAnimation(view, property);
        animation.setSpring(new SpringForce(position).setDampingRatio(spring.dampingRatio).setStiffness(spring.stiffness));
        // The velocity is in the property's units per second; 0 starts the spring from rest.
        animation.setStartVelocity(startVelocity);
        animation.animateToFinalPosition(position);
    }
}

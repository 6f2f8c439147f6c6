package app.core;

import androidx.dynamicanimation.animation.SpringForce;

/** A spring's settings, set up in a chain: its damping ratio and its stiffness. */
public final class Spring {
    public final float finalPosition;
    public float dampingRatio = SpringForce.DAMPING_RATIO_MEDIUM_BOUNCY;
    public float stiffness = SpringForce.STIFFNESS_MEDIUM;

    public Spring(float finalPosition) {
        this.finalPosition = finalPosition;
    }

    public Spring withDampingRatio(float dampingRatio) {
        this.dampingRatio = dampingRatio;
        return this;
    }

    public Spring withStiffness(float stiffness) {
        this.stiffness = stiffness;
        return this;
    }
}

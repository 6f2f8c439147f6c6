package app.core;

import androidx.dynamicanimation.animation.SpringForce;

/** A spring's damping and stiffness (androidx's SpringForce), which a RevealAnimator runs with. */
public final class SpringSpec {
    public final SpringForce force = new SpringForce();

    public void setDampingRatio(float dampingRatio) {
        force.setDampingRatio(dampingRatio);
    }

    public void setStiffness(float stiffness) {
        force.setStiffness(stiffness);
    }
}

package app.core;

import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

/** A cubic-bezier easing curve (a PathInterpolator through the two control points). */
public class EasingInterpolator implements Interpolator {
    public final PathInterpolator curve;

    public EasingInterpolator(float controlX1, float controlY1, float controlX2, float controlY2) {
        this.curve = new PathInterpolator(controlX1, controlY1, controlX2, controlY2);
    }

    @Override
    public float getInterpolation(float input) {
        return curve.getInterpolation(input);
    }
}

package app.core;

import android.view.View;

import androidx.constraintlayout.motion.utils.ViewSpline;

/**
 * ConstraintLayout's {@link ViewSpline} under the project's names: applyProperty sets one view
 * property to the spline's value transform(t).
 */
public abstract class ViewPropertyTransform extends ViewSpline {
    public abstract void applyProperty(View view, float progress);

    @Override
    public void setProperty(View view, float t) {
        applyProperty(view, t);
    }

    public float transform(float t) {
        return get(t);
    }
}

package app.core;

import android.view.View;

import androidx.constraintlayout.motion.utils.ViewSpline;

/**
 * A view property driven by a motion spline: constraintlayout's {@link ViewSpline}, whose
 * property is applied through {@link #applyProgress}.
 */
public abstract class ViewPropertyCurve extends ViewSpline {

    /** Applies the curve at position progress to the target view. */
    public abstract void applyProgress(View target, float progress);

    @Override
    public void setProperty(View view, float t) {
        applyProgress(view, t);
    }

    /** The curve's value at position t. */
    public final float toProgress(float t) {
        return get(t);
    }
}

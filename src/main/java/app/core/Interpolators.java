package app.core;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

/** Shared animation easings: Material cubic-bezier curves and the platform accelerate/decelerate. */
public final class Interpolators {
    /** Fast out, slow in: the standard easing for views that move or change on screen. */
    public static final Interpolator standard = new PathInterpolator(0.4f, 0.0f, 0.2f, 1.0f);
    public static final SmoothInterpolator interpolator = new SmoothInterpolator();
    /** Linear out, slow in: for views that enter. */
    public static final Interpolator enter = new PathInterpolator(0.0f, 0.0f, 0.2f, 1.0f);
    public static final Interpolator ENTER = enter;
    public static final Interpolator ENTER_CURVE = enter;
    public static final Interpolator FADE_IN = enter;
    /** Fast out, linear in: for views that leave. */
    public static final Interpolator exit = new PathInterpolator(0.4f, 0.0f, 1.0f, 1.0f);
    public static final Interpolator EXIT = exit;
    public static final Interpolator FADE_OUT = exit;
    public static final Interpolator SLOW_OUT_LINEAR_IN = new PathInterpolator(0.8f, 0.0f, 1.0f, 1.0f);
    public static final Interpolator decelerate = new DecelerateInterpolator();
    public static final Interpolator DECELERATE = decelerate;
    public static final Interpolator ACCELERATE = new AccelerateInterpolator();

    private Interpolators() {
    }

    /** The standard curve as an easing curve (its slope taken over a small step). */
    public static final EasingCurve DEFAULT_CURVE = new EasingCurve() {
        @Override
        public double interpolate(double f) {
            return standard.getInterpolation((float) f);
        }

        @Override
        public double derivative(double f) {
            return (interpolate(Math.min(1.0d, f + 0.001d)) - interpolate(Math.max(0.0d, f - 0.001d))) / 0.002d;
        }
    };
}

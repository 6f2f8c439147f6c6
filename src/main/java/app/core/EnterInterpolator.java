package app.core;

import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

/** The curve views come in with: fast at first, slowing down to rest. */
public final class EnterInterpolator {
    public static final Interpolator INSTANCE = new PathInterpolator(0.0f, 0.0f, 0.2f, 1.0f);

    private EnterInterpolator() {
    }
}

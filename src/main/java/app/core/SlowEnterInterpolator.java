package app.core;

import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

/** The curve of the slow entrance: most of the way at once, then a long settle to rest. */
public final class SlowEnterInterpolator {
    public static final Interpolator INSTANCE = new PathInterpolator(0.05f, 0.7f, 0.1f, 1.0f);

    private SlowEnterInterpolator() {
    }
}

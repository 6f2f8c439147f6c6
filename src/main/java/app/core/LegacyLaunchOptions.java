package app.core;

import android.app.ActivityOptions;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

/**
 * Launch options before Android 14: the activity grows out of source when one is given, else it
 * opens without the window animation.
 */
public final class LegacyLaunchOptions {
    private LegacyLaunchOptions() {
    }

    public static Bundle create(Context context, View source) {
        if (source != null) {
            return ActivityOptions.makeScaleUpAnimation(source, 0, 0, source.getWidth(), source.getHeight()).toBundle();
        }
        return ActivityOptions.makeCustomAnimation(context, 0, 0).toBundle();
    }
}

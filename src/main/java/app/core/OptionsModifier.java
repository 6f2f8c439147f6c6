package app.core;

import android.app.ActivityOptions;

/**
 * Lets the activity that the options start come from the launcher in the background (Android 14's
 * background activity start mode), as a widget's configure screen does.
 */
public final class OptionsModifier {
    private OptionsModifier() {
    }

    public static ActivityOptions apply(ActivityOptions options) {
        return options.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
    }
}

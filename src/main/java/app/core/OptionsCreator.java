package app.core;

import android.app.ActivityOptions;

/** Launch options without an animation (ActivityOptions.makeBasic). */
public final class OptionsCreator {
    private OptionsCreator() {
    }

    public static ActivityOptions create() {
        return ActivityOptions.makeBasic();
    }
}

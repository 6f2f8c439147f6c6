package app.core;

import androidx.appcompat.app.AppCompatDelegate;

/** The app-wide theme choice. */
public final class ThemeHelper {
    private ThemeHelper() {
    }

    /** True when the app is set to its light (daylight) look rather than following the system. */
    public static boolean isDaylight() {
        return AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_NO;
    }
}

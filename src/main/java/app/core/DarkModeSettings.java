package app.core;

import android.content.SharedPreferences;

/** The user's dark background setting. */
public final class DarkModeSettings {

    private DarkModeSettings() {
    }

    /** Whether the dark background is turned on for good (DARK_BACKGROUND_MODE 2). */
    public static boolean isDarkModeEnabled(SharedPreferences prefs) {
        return prefs.getInt("dralalio.launcher.key.DARK_BACKGROUND_MODE", 0) == 2;
    }
}

package dralalio.launcher.theming;

import android.content.SharedPreferences;

/** The stored theme settings, such as the dark text mode. */
public final class ThemePreferences {
    public final SharedPreferences prefs;

    public ThemePreferences(SharedPreferences prefs) {
        this.prefs = prefs;
    }
}

package app.core;

import android.content.SharedPreferences;
import android.graphics.Typeface;

/**
 * The home screen's theme settings: builds {@link #theme} from the preferences (the main font
 * scale) and builds it again when that preference changes.
 */
public final class HomeSettingsThemer implements CoinConfig, SharedPreferences.OnSharedPreferenceChangeListener {
    public static final String KEY_MAIN_FONT_SCALE = "dralalio.launcher.key.MAIN_FONT_SCALE";

    public final SharedPreferences preferences;
    public ThemeColors theme;

    public HomeSettingsThemer(SharedPreferences preferences) {
        this.preferences = preferences;
        this.theme = buildTheme();
        preferences.registerOnSharedPreferenceChangeListener(this);
    }

    private ThemeColors buildTheme() {
        float scale = preferences.getFloat(KEY_MAIN_FONT_SCALE, 1.0f);
        return new ThemeColors(new ThemeFont(Typeface.DEFAULT, scale));
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        if (KEY_MAIN_FONT_SCALE.equals(key)) {
            theme = buildTheme();
        }
    }
}

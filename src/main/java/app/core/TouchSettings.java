package app.core;

import android.content.SharedPreferences;

/**
 * The touch settings of the home list. {@link #iterator}: a double tap on the scrollbar scrolls
 * the list back to its top (on by default); it follows the preference while the app runs.
 */
public final class TouchSettings implements SharedPreferences.OnSharedPreferenceChangeListener {
    public static final String KEY_SCROLLBAR_DOUBLE_TAP = "dralalio.launcher.key.SCROLLBAR_DOUBLE_TAP";

    public final SharedPreferences preferences;
    public boolean iterator;

    public TouchSettings(SharedPreferences preferences) {
        this.preferences = preferences;
        this.iterator = preferences.getBoolean(KEY_SCROLLBAR_DOUBLE_TAP, true);
        preferences.registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        if (KEY_SCROLLBAR_DOUBLE_TAP.equals(key)) {
            iterator = preferences.getBoolean(KEY_SCROLLBAR_DOUBLE_TAP, true);
        }
    }
}

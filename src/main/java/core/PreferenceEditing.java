package core;

import android.content.SharedPreferences;

/** One-value preference writes, applied in the background. */
public final class PreferenceEditing {

    private PreferenceEditing() {}

    public static void putBoolean(SharedPreferences preferences, String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}

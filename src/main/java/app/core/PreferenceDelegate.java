package app.core;

import android.content.SharedPreferences;

/** A boolean preference read and written under its key (a Kotlin property delegate). */
public final class PreferenceDelegate {
    public final SharedPreferences preferences;
    public final String key;
    public final boolean defaultValue;

    public PreferenceDelegate(SharedPreferences preferences, String key, boolean defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public Object get() {
        return preferences.getBoolean(key, defaultValue);
    }

    public void set(Object value) {
        preferences.edit().putBoolean(key, (Boolean) value).apply();
    }
}

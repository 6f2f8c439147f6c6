package app.core;

import android.content.SharedPreferences;

/** Reads values kept in the app's preferences; a key never written reads as null. */
public class PreferenceStore {
    public final SharedPreferences prefs;

    public PreferenceStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public String getString(String key) {
        return this.prefs.getString(key, null);
    }

    public Boolean getBoolean(String key) {
        return this.prefs.contains(key) ? Boolean.valueOf(this.prefs.getBoolean(key, false)) : null;
    }
}

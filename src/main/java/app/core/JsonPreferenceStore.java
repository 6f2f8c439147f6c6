package app.core;

import android.content.SharedPreferences;

/**
 * Preferences whose values may be JSON texts: getString reads the stored text and json decodes it
 * (the revenue values of RevenueTracker are kept this way).
 */
public final class JsonPreferenceStore {
    public final SharedPreferences preferences;
    public final JsonCodec json;

    public JsonPreferenceStore(SharedPreferences preferences, JsonCodec json) {
        this.preferences = preferences;
        this.json = json;
    }

    /** The stored text, or null when the key is absent. */
    public final String getString(String key) {
        return preferences.getString(key, null);
    }
}

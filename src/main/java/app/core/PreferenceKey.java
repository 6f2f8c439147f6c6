package app.core;

import android.content.SharedPreferences;

/** A preference by its store and key, so that the same key in two stores stays apart. */
public record PreferenceKey(SharedPreferences preferences, String key) {
}

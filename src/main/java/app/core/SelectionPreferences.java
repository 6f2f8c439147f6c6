package app.core;

import android.content.SharedPreferences;

/** Where the selected icon style is stored: its key (see {@link SelectionHolder#getKey()}). */
public final class SelectionPreferences {
    public static final String KEY_SELECTED = "dralalio.launcher.key.ICON_PACK";

    public final SharedPreferences preferences;

    public SelectionPreferences(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** The stored selection key, or null when none is stored. */
    public final String getSelectedKey() {
        return preferences.getString(KEY_SELECTED, null);
    }
}

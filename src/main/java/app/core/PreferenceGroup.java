package app.core;

import android.content.SharedPreferences;

import java.util.ArrayList;

/**
 * The entries of a settings page, in order; lastKey is the key of the entry last handled, so the
 * page can come back to it. A settings page builds its rows into one (under its key, titled, with
 * the parent's preferences) and makes its screen of them with build.
 */
public final class PreferenceGroup {
    public final ArrayList<PreferenceItem> items = new ArrayList<>();
    public String lastKey;
    public final String key;
    public int titleRes = -1;
    public int iconRes = -1;
    public boolean expanded = true;
    public SharedPreferences sharedPreferences;

    public PreferenceGroup() {
        this.key = null;
    }

    public PreferenceGroup(PreferenceGroup parent, String key) {
        this.key = key;
        this.sharedPreferences = parent.sharedPreferences;
    }

    /** The entry with the key, or null. */
    public PreferenceItem find(String key) {
        for (PreferenceItem item : items) {
            if (item.key.equals(key)) {
                return item;
            }
        }
        return null;
    }

    public void addPreference(PreferenceBase preference) {
        items.add(preference);
    }

    /** The screen of the rows added so far, each attached to it. */
    public PreferenceScreen build() {
        PreferenceScreen screen = new PreferenceScreen(key);
        screen.titleRes = titleRes;
        screen.iconRes = iconRes;
        screen.expanded = expanded;
        screen.sharedPreferences = sharedPreferences;
        for (PreferenceItem item : items) {
            screen.addPreference((PreferenceBase) item);
        }
        return screen;
    }
}

package app.core;

import java.util.ArrayList;

/**
 * A row that opens a page of its own rows; the rows on it read and write the screen's preferences.
 */
public class PreferenceScreen extends PreferenceBase {
    public final ArrayList<PreferenceBase> preferences = new ArrayList<>();
    /** Whether the page's rows show in place, under this row, instead of on a page of their own. */
    public boolean expanded;

    public PreferenceScreen(String key) {
        super(key);
    }

    /** Attaches the row to this screen and reads its stored state. */
    public void addPreference(PreferenceBase preference) {
        preference.screen = this;
        preference.sharedPreferences = this.sharedPreferences;
        this.preferences.add(preference);
        preference.restoreCheckedState();
    }
}

/*
 * The constructor fills in missing settings only while the flag is unset, then marks its step with
 * the tracker whether or not it wrote anything.
 */
package core;

import android.content.SharedPreferences;

import dralalio.launcher.settings.SettingsActivity;

/**
 * Writes the defaults of the settings screen's preferences on the first start, as Android's
 * PreferenceManager.setDefaultValues does, under its flag "_has_set_default_values": preferences
 * already set are kept.
 */
public final class StartupInitializer {

    public static final String KEY_HAS_SET_DEFAULT_VALUES = "_has_set_default_values";

    public final SharedPreferences preferences;

    public StartupInitializer(SharedPreferences preferences, StartupTracker tracker) {
        this.preferences = preferences;
        // A missing flag reads as false, so a first start takes this branch.
        if (!preferences.getBoolean(KEY_HAS_SET_DEFAULT_VALUES, false)) {
            writeDefaults();
        }
        tracker.mark("StartupInitializer");
    }

    void writeDefaults() {
        SharedPreferences.Editor editor = preferences.edit();
        // Each switch key takes the default at the same index of SWITCH_DEFAULTS.
        for (int i = 0; i < SettingsActivity.SWITCH_KEYS.length; i++) {
            if (!preferences.contains(SettingsActivity.SWITCH_KEYS[i])) {
                editor.putBoolean(SettingsActivity.SWITCH_KEYS[i], SettingsActivity.SWITCH_DEFAULTS[i]);
            }
        }
        for (String key : SettingsActivity.CHOICE_KEYS) {
            if (!preferences.contains(key)) {
                // Choices default to 0.
                editor.putInt(key, 0);
            }
        }
        if (!preferences.contains(SettingsActivity.TOP_PADDING_KEY)) {
            editor.putFloat(SettingsActivity.TOP_PADDING_KEY, SettingsActivity.TOP_PADDING_DEFAULT);
        }
        // The flag is written in the same editor as the defaults, so later starts skip this
        // method.
        editor.putBoolean(KEY_HAS_SET_DEFAULT_VALUES, true);
        editor.apply();
    }
}

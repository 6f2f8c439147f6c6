package app.core;

import android.content.SharedPreferences;

/**
 * The app's word of one-bit flags, saved in the preferences (the bound SettingsWriter, which is
 * also the ShortcutMarker ApplicationState is built with).
 */
public final class SettingsWriterImpl implements SettingsWriter, ShortcutMarker {
    static final String KEY = "dralalio.launcher.key.SETTINGS_FLAGS";

    public final SharedPreferences preferences;

    public SettingsWriterImpl(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public void updateFlag(boolean value, long mask) {
        long flags = preferences.getLong(KEY, 0L);
        preferences.edit().putLong(KEY, value ? flags | mask : flags & ~mask).apply();
    }
}

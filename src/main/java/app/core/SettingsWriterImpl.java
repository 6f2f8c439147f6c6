package app.core;

import android.content.SharedPreferences;

import dralalio.launcher.niagarald.LauncherController;

/**
 * The app's word of one-bit flags, saved in the preferences (the bound SettingsWriter, which is
 * also the ShortcutMarker ApplicationState is built with).
 */
public final class SettingsWriterImpl implements SettingsWriter, ShortcutMarker {
    static final String KEY = "dralalio.launcher.key.SETTINGS_FLAGS";

    public final SharedPreferences preferences;
    /** The remote configuration, which holds the tips' switches (show_link_email_tip). */
    public final RemoteConfigReader prefs;
    /** The launcher's activity as the tips see it, once HomeActivity is created; null before. */
    public LauncherController controller;

    public SettingsWriterImpl(SharedPreferences preferences, RemoteConfigReader prefs) {
        this.preferences = preferences;
        this.prefs = prefs;
    }

    @Override
    public void updateFlag(boolean value, long mask) {
        long flags = preferences.getLong(KEY, 0L);
        preferences.edit().putLong(KEY, value ? flags | mask : flags & ~mask).apply();
    }
}

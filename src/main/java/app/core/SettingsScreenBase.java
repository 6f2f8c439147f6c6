package app.core;

import android.content.Context;

import dralalio.launcher.settings.SettingsActivity;

/**
 * A settings page: under its key, it builds its rows into a group of the settings screen.
 */
public abstract class SettingsScreenBase {
    public final Payload module;
    public final Context context;
    public final String key;

    protected SettingsScreenBase(Payload module, String key) {
        this.module = module;
        this.context = module.context;
        this.key = key;
    }

    /** The key SettingsActivity.start opens the page by. */
    public abstract String getScreenKey();

    /** Builds the page's rows and adds the page to the parent group. */
    public abstract PreferenceScreen buildScreen(SettingsActivity activity, PreferenceGroup parentPreferenceGroup);
}

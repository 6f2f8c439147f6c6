package app.core;

import android.content.SharedPreferences;

import dralalio.launcher.theming.ThemePreferences;

/** The theme settings page. */
public class ThemeSettingsPage extends SettingsPage {
    public final ThemeController controller;

    public ThemeSettingsPage(ThemeController controller) {
        this.controller = controller;
    }

    /** The host the page's dialogs show in. */
    public ActivityDialogHost getActionHost() {
        return (ActivityDialogHost) controller.dialogHost;
    }

    /** The preferences the page's choices are written to. */
    public SharedPreferences getPreferences() {
        return ((ThemePreferences) controller.themePrefs).prefs;
    }
}

/*
 * Builds a single-choice dialog of the three dark text modes with selectedMode checked. A tap
 * writes the tapped index to the DARK_TEXT_MODE preference and closes the dialog.
 */
package app.core;

import android.app.AlertDialog;
import android.content.Context;

import dralalio.launcher.R;
import dralalio.launcher.theming.ThemePreferences;

/**
 * Lets the user pick the dark text mode: 0 follows the wallpaper, 1 light text, 2 dark text. The
 * pick is stored at once.
 */
public final class DarkTextModeDialog {
    public final int selectedMode;
    public final ThemeController controller;
    public final ThemePreferences preferences;

    public DarkTextModeDialog(int selectedMode, ThemeController controller, ThemePreferences preferences) {
        this.selectedMode = selectedMode;
        this.controller = controller;
        this.preferences = preferences;
    }

    public AlertDialog create(Context context) {
        // The order of these labels must match the stored mode values, because the tapped row's
        // index is saved as the mode.
        CharSequence[] modes = {
                context.getString(R.string.settings_follow_wallpaper),
                context.getString(R.string.settings_light_text),
                context.getString(R.string.settings_dark_text),
        };
        return new AlertDialog.Builder(context)
                .setTitle(R.string.settings_dark_text_mode)
                .setSingleChoiceItems(modes, selectedMode, (dialog, which) -> {
                    // apply saves the preference in the background, so the tap does not block the
                    // UI thread.
                    preferences.prefs.edit().putInt("dralalio.launcher.key.DARK_TEXT_MODE", which).apply();
                    dialog.dismiss();
                })
                .create();
    }
}

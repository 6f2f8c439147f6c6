package app.core;

/**
 * What the theme settings page works with: the theme preferences (a ThemePreferences) and the
 * host its dialogs are shown in (an {@link ActivityDialogHost}).
 */
public final class ThemeController {
    public final Object themePrefs;
    public final Object dialogHost;

    public ThemeController(Object themePrefs, Object dialogHost) {
        this.themePrefs = themePrefs;
        this.dialogHost = dialogHost;
    }
}

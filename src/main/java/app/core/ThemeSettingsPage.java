package app.core;

/** The theme settings page. */
public class ThemeSettingsPage extends SettingsPage {
    public final ThemeController controller;

    public ThemeSettingsPage(ThemeController controller) {
        this.controller = controller;
    }
}

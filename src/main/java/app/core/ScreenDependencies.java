/*
 * Holds the seven services the navigator's search screen is built from. They are passed in
 * together and kept as final fields.
 */
package app.core;

import android.content.SharedPreferences;
import android.content.res.Resources;

/** What the navigator builds its search screen (MainScreen) with; bound once in the dependency module. */
public final class ScreenDependencies {
    public final ScreenRepository repository;
    public final SharedPreferences preferences;
    public final ActivityHost activityHost;
    public final ThemeResolver styles;
    /** The screen nodes' args. */
    public final CalculatorViewModel layout;
    public final Resources resources;
    public final SettingsWriter settings;

    /**
     * Each argument is stored as given, with no null check.
     */
    public ScreenDependencies(ScreenRepository repository, SharedPreferences preferences, ActivityHost activityHost, ThemeResolver styles, CalculatorViewModel layout, Resources resources, SettingsWriter settings) {
        this.repository = repository;
        this.preferences = preferences;
        this.activityHost = activityHost;
        this.styles = styles;
        this.layout = layout;
        this.resources = resources;
        this.settings = settings;
    }
}

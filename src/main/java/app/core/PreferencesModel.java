package app.core;

/** The model of the preferences (the module's definition). */
public final class PreferencesModel {
    public final Preferences preferences;

    public PreferencesModel(Preferences preferences) {
        this.preferences = preferences;
    }
}

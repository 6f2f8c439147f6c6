package app.core;

/** An icon pack chosen in its dialog, with the app's context and preferences it is applied with. */
public final class IconPackChoice {
    public final AppContext appContext;
    public final AppPreferences preferences;

    public IconPackChoice(AppContext appContext, AppPreferences preferences) {
        this.appContext = appContext;
        this.preferences = preferences;
    }
}

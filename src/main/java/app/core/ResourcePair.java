package app.core;

/**
 * Plain holder pairing a ClockRepository with a ColorSpec.
 */
public final class ResourcePair {
    public final ClockRepository primary;
    public final ColorSpec secondary;

    public ResourcePair(ClockRepository primary, ColorSpec secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    /** The app's context and preferences an icon pack chosen with this pair is applied with. */
    public AppContext appContext;
    public AppPreferences preferences;
}

package app.core;

/**
 * The wellbeing initiative's binder (the module's definition): its screen, icons, definitions and
 * preferences.
 */
public final class WellbeingBinder {
    public final WellbeingInitiativeScreen screen;
    public final IconCache icons;
    public final ClockRepository definitions;
    public final Preferences preferences;

    public WellbeingBinder(WellbeingInitiativeScreen screen, IconCache icons, ClockRepository definitions,
            Preferences preferences) {
        this.screen = screen;
        this.icons = icons;
        this.definitions = definitions;
        this.preferences = preferences;
    }
}

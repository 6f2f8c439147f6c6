/*
 * Holds six application services in public final fields, so one object can be passed around
 * instead of six separate references.
 */
package app.core;

import dralalio.launcher.savesystem.Database;

public final class AppComponents {
    public final Database database;
    public final SettingsStore settings;
    public final BillingService billing;
    public final CalendarStore purchases;
    public final ProfileReceiver notifications;
    public final ThemeRepository themes;

    /**
     * Assigns each argument unchanged, with no null checks; the fields cannot be reassigned after
     * construction.
     */
    public AppComponents(Database database, SettingsStore settings, BillingService billing, CalendarStore purchases, ProfileReceiver notifications, ThemeRepository themes) {
        this.database = database;
        this.settings = settings;
        this.billing = billing;
        this.purchases = purchases;
        this.notifications = notifications;
        this.themes = themes;
    }
}

package app.core;

/**
 * The upgrade state's say on layout options of the item options sheet: a widget spans two
 * columns only with the Pro features unlocked.
 */
public final class BackupManager {
    public final Analytics analytics;

    public BackupManager(Analytics analytics) {
        this.analytics = analytics;
    }

    public boolean canUseTwoColumns(ActivityContext context) {
        return analytics.getSettings().isUnlocked;
    }
}

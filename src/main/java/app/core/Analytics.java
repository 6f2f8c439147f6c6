package app.core;

/**
 * The purchase model and the event helper. No purchase is ever recorded here, so
 * {@link Settings#isUnlocked} stays false and the pro checks stay in force.
 */
public class Analytics implements ConfigSource {

    /** The purchase state the pro checks read. */
    public static final class Settings {
        public final boolean isUnlocked;

        public Settings(boolean isUnlocked) {
            this.isUnlocked = isUnlocked;
        }
    }

    private final Settings settings = new Settings(false);

    public Settings getSettings() {
        return settings;
    }

    /** The pro state: unlocked as the purchase model has it. */
    @Override
    public Config getConfig() {
        return new Config(settings.isUnlocked);
    }

    /**
     * Whether the app drawer lists the row that offers the upgrade: only while nothing is
     * purchased.
     */
    public boolean getHasIcon() {
        return !settings.isUnlocked;
    }

    /** Reports the event without parameters. */
    public static void logEvent(AnalyticsLogger logger, String name) {
        logger.logEvent(name, null);
    }
}

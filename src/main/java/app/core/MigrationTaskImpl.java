package app.core;

/**
 * The preference migrations ({@link PreferenceMigration}'s steps 0 to 27, then its last step,
 * which stores changelog version 156): pending on an install whose stored changelog version is
 * older; a new install stores none and has nothing to migrate.
 */
public final class MigrationTaskImpl implements MigrationTask {
    static final String KEY_CHANGELOG_VERSION = "dralalio.launcher.key.CHANGELOG_VERSION_CODE";
    /** The version the last step stores. */
    static final int VERSION = 156;
    /** The steps in order; the last one (28, PreferenceMigration's default) stores VERSION. */
    static final int STEPS = 29;

    public final LauncherSettingsContext settings;

    public MigrationTaskImpl(LauncherSettingsContext settings) {
        this.settings = settings;
    }

    @Override
    public boolean isPending() {
        return settings.preferences.contains(KEY_CHANGELOG_VERSION)
                && settings.preferences.getInt(KEY_CHANGELOG_VERSION, VERSION) < VERSION;
    }

    @Override
    public void execute() {
        for (int step = 0; step < STEPS; step++) {
            new PreferenceMigration(settings, null, step).invoke(null);
        }
    }
}

package app.core;

import kotlin.Lazy;

/** Provides the settings repository from its dependencies (see SwitchingProvider case 25). */
public final class SettingsModule {
    /** What the module builds from; the repository is made on first use. */
    public static final class Dependencies {
        public final Lazy settingsRepository;

        public Dependencies(Lazy settingsRepository) {
            this.settingsRepository = settingsRepository;
        }
    }

    public final Dependencies dependencies;

    public SettingsModule(Dependencies dependencies) {
        this.dependencies = dependencies;
    }
}

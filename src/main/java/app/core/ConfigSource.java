package app.core;

/**
 * Where the screens read the pro state from: whether the pro features are unlocked. Weather and
 * the battery line count as on only while they are, and the pro offer shows only while they are
 * not. Its source is the purchases the store reports; nothing else may set it.
 */
public interface ConfigSource {

    /** The pro state as last known. */
    Config getConfig();

    /** Whether the Pro page is offered (the launcher's entry to it): while the pro features are locked. */
    default boolean isProEnabled() {
        return !getConfig().enabled;
    }

    /** A reading of the pro state. */
    final class Config {
        /** The pro features are unlocked. */
        public final boolean enabled;

        public Config(boolean enabled) {
            this.enabled = enabled;
        }
    }
}

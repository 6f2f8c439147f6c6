package app.core;

/** The analytics settings that the remote configuration can change, each with its default. */
public final class ConfigFlags {
    /** How long a saved deferred deep link stays usable, in milliseconds (default one day). */
    public static final ThreadSafeLazy maxLinkAge = FlagRegistry.register(
            new ThreadSafeLazy("measurement.deferred_link_max_age", Long.valueOf(86400000L), null));

    private ConfigFlags() {
    }
}

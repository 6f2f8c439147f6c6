package app.core;

/** The analytics settings that the remote configuration can change, each with its default. */
public final class ConfigFlags {
    /** How long a saved deferred deep link stays usable, in milliseconds (default one day). */
    public static final ThreadSafeLazy maxLinkAge = FlagRegistry.register(
            new ThreadSafeLazy("measurement.deferred_link_max_age", Long.valueOf(86400000L), null));

    /** How many events are kept (default 100). */
    public static final ThreadSafeLazy countSetting = FlagRegistry.register(
            new ThreadSafeLazy("measurement.count_setting", Long.valueOf(100L), null));

    /** A text setting (default empty). */
    public static final ThreadSafeLazy textSetting = FlagRegistry.register(
            new ThreadSafeLazy("measurement.text_setting", "", null));

    /** How long a session lasts, in milliseconds (default one hour). */
    public static final ThreadSafeLazy durationSetting = FlagRegistry.register(
            new ThreadSafeLazy("measurement.duration_setting", Long.valueOf(3600000L), null));

    /** How long an upload waits, in milliseconds (default ten seconds). */
    public static final ThreadSafeLazy delaySetting = FlagRegistry.register(
            new ThreadSafeLazy("measurement.delay_setting", Long.valueOf(10000L), null));

    /** How long a request may take, in milliseconds (default one minute). */
    public static final ThreadSafeLazy timeoutSetting = FlagRegistry.register(
            new ThreadSafeLazy("measurement.timeout_setting", Long.valueOf(60000L), null));

    /** How often the uploads run, in milliseconds (default one hour). */
    public static final ThreadSafeLazy intervalSetting = FlagRegistry.register(
            new ThreadSafeLazy("measurement.interval_setting", Long.valueOf(3600000L), null));

    /** The largest upload, in bytes (default 64 KiB). */
    public static final ThreadSafeLazy sizeSetting = FlagRegistry.register(
            new ThreadSafeLazy("measurement.size_setting", Long.valueOf(65536L), null));

    /** A label setting (default empty). */
    public static final ThreadSafeLazy labelSetting = FlagRegistry.register(
            new ThreadSafeLazy("measurement.label_setting", "", null));

    /** A format setting (default empty). */
    public static final ThreadSafeLazy formatSetting = FlagRegistry.register(
            new ThreadSafeLazy("measurement.format_setting", "", null));

    /** A switch setting (default off). */
    public static final ThreadSafeLazy toggleSetting = FlagRegistry.register(
            new ThreadSafeLazy("measurement.toggle_setting", Boolean.FALSE, null));

    private ConfigFlags() {
    }
}

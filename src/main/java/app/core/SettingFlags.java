package app.core;

/** The setting group's setting: whether it is on (default off). */
public final class SettingFlags {
    public static final ThreadSafeLazy enabled = FlagRegistry.register(
            new ThreadSafeLazy("measurement.setting.enabled", Boolean.FALSE, null));

    private SettingFlags() {
    }
}

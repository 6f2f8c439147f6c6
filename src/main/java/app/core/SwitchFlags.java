package app.core;

/** The switch group's setting: whether it is on (default off). */
public final class SwitchFlags {
    public static final ThreadSafeLazy enabled = FlagRegistry.register(
            new ThreadSafeLazy("measurement.switch.enabled", Boolean.FALSE, null));

    private SwitchFlags() {
    }
}

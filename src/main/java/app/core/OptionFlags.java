package app.core;

/** The option group's setting: whether it is on (default off). */
public final class OptionFlags {
    public static final ThreadSafeLazy enabled = FlagRegistry.register(
            new ThreadSafeLazy("measurement.option.enabled", Boolean.FALSE, null));

    private OptionFlags() {
    }
}

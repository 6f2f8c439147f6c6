package app.core;

/** The toggle group's setting: whether it is on (default off). */
public final class ToggleFlags {
    public static final ThreadSafeLazy enabled = FlagRegistry.register(
            new ThreadSafeLazy("measurement.toggle.enabled", Boolean.FALSE, null));

    private ToggleFlags() {
    }
}

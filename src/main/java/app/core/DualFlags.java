package app.core;

/** The dual group's settings: whether its primary and its secondary part are on (default off). */
public final class DualFlags {
    public static final ThreadSafeLazy primaryEnabled = FlagRegistry.register(
            new ThreadSafeLazy("measurement.dual.primary_enabled", Boolean.FALSE, null));

    public static final ThreadSafeLazy secondaryEnabled = FlagRegistry.register(
            new ThreadSafeLazy("measurement.dual.secondary_enabled", Boolean.FALSE, null));

    private DualFlags() {
    }
}

package app.core;

/** The limit group's setting: the most entries allowed (default 1000). */
public final class LimitFlags {
    public static final ThreadSafeLazy limit = FlagRegistry.register(
            new ThreadSafeLazy("measurement.limit.limit", Long.valueOf(1000L), null));

    private LimitFlags() {
    }
}

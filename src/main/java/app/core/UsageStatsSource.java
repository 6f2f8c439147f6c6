package app.core;

/** The device's usage statistics as the app reads them. */
public interface UsageStatsSource {
    /** When the app last used the usage statistics (in milliseconds since the epoch; 0: never). */
    long lastUsedTime();
}

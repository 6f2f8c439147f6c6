package app.core;

/**
 * The crash-report settings the settings server sent: when they expire (ms since the epoch), the
 * session limits, the features, and the rate and backoff of on-demand uploads.
 */
public final class CrashReportSettings {
    public final long expiresAt;
    public final LruCache2 session;
    public final CrashFeatureFlags features;
    public final double onDemandUploadRatePerMinute;
    public final double onDemandBackoffBase;
    public final int onDemandBackoffStepDurationSeconds;

    public CrashReportSettings(long expiresAt, LruCache2 session, CrashFeatureFlags features,
            double onDemandUploadRatePerMinute, double onDemandBackoffBase, int onDemandBackoffStepDurationSeconds) {
        this.expiresAt = expiresAt;
        this.session = session;
        this.features = features;
        this.onDemandUploadRatePerMinute = onDemandUploadRatePerMinute;
        this.onDemandBackoffBase = onDemandBackoffBase;
        this.onDemandBackoffStepDurationSeconds = onDemandBackoffStepDurationSeconds;
    }
}

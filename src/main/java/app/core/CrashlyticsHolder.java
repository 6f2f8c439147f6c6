/*
 * Wraps a crash reporter and fetches the registered instance from the app-wide component registry.
 */
package app.core;

public final class CrashlyticsHolder {
    public final CrashReporterCore crashlytics;

    public CrashlyticsHolder(CrashReporterCore crashlytics) {
        this.crashlytics = crashlytics;
    }

    public static CrashlyticsHolder getInstance() {
        CrashlyticsHolder crashlyticsHolder = (CrashlyticsHolder) AppContextHolder.getInstance().getComponent(CrashlyticsHolder.class);
        // A missing registration raises NullPointerException here instead of returning null, so
        // callers need no null check.
        if (crashlyticsHolder != null) {
            return crashlyticsHolder;
        }
        throw new NullPointerException("FirebaseCrashlytics component is not present.");
    }
}

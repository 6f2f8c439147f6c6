package app.core;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

/**
 * The running analytics component: its clock, its kept state, its settings and the worker thread
 * it runs on. Its parts must be created (and the worker started) before they are used.
 */
public final class AnalyticsRuntime {
    public final Clock clock = DefaultClock.getInstance();
    public final PersistedState prefs;
    public final Config config = new Config();
    public final WorkerScheduler worker;
    /** Collection is turned off; nothing is recorded or saved. */
    public boolean disabled;

    public AnalyticsRuntime(PersistedState prefs, WorkerScheduler worker) {
        this.prefs = prefs;
        this.worker = worker;
    }

    public boolean isDisabled() {
        return disabled;
    }

    /** Throws where the kept state was never created. */
    public static void ensureInitialized(PersistedState state) {
        if (state == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    /** Throws where the worker was never created or started. */
    public static void ensureActive(WorkerScheduler worker) {
        if (worker == null) {
            throw new IllegalStateException("Component not created");
        }
        if (!worker.started) {
            throw new IllegalStateException("Component not initialized");
        }
    }

    /** The current values of the analytics settings. */
    public static final class Config {
        /** The flag's value; appId names an app whose value is asked for, null for the shared one. */
        public long getLong(String appId, ThreadSafeLazy flag) {
            return ((Number) flag.resolve(null)).longValue();
        }
    }
}

package app.core;

import android.util.Log;

/** The crash reporter's core: records non-fatal exceptions on its workers. */
public final class CrashReporterCore {
    public final CrashWorkers workers;

    public CrashReporterCore(CrashWorkers workers) {
        this.workers = workers;
    }

    /** Records a non-fatal exception; it is written to the log under the crash reporter's tag. */
    public void recordException(Throwable throwable) {
        Log.e("FirebaseCrashlytics", "Non-fatal exception recorded", throwable);
    }
}

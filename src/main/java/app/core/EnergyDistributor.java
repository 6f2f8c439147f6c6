/*
 * Turns one on/off switch into scheduling or cancelling a single, uniquely named periodic
 * WorkManager job.
 */
package app.core;

import android.content.Context;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import dralalio.launcher.usage.report.UsageReportUploadWorker;
import java.util.concurrent.TimeUnit;

/**
 * The wellbeing initiative's usage report upload: on, WorkManager runs
 * {@link UsageReportUploadWorker} every hour; off, that work is cancelled.
 */
public final class EnergyDistributor {
    /**
     * Enqueue and cancel both use this name, so they act on the same job; renaming it would leave
     * a job enqueued under the previous name uncancelled.
     */
    private static final String WORK_NAME = "usage_report_upload";

    public final Context context;

    public EnergyDistributor(Context context) {
        this.context = context;
    }

    public void setEnabled(boolean enabled) {
        WorkManager workManager = WorkManager.getInstance(context);
        if (enabled) {
            // KEEP leaves a job already scheduled under this name untouched, so repeated
            // setEnabled(true) calls neither duplicate nor restart the hourly period.
            workManager.enqueueUniquePeriodicWork(WORK_NAME, ExistingPeriodicWorkPolicy.KEEP,
                    new PeriodicWorkRequest.Builder(UsageReportUploadWorker.class, 1, TimeUnit.HOURS).build());
        } else {
            workManager.cancelUniqueWork(WORK_NAME);
        }
    }
}

package app.core;

import android.app.job.JobScheduler;
import android.content.Context;

import androidx.annotation.RequiresApi;

/** The job schedulers of the platform that WorkManager schedules into. */
public final class JobSchedulers {
    /** The job namespace WorkManager uses on API 34 and newer. */
    public static final String WORK_NAMESPACE = "androidx.work.systemjobscheduler";

    private JobSchedulers() {
    }

    /** The context's job scheduler restricted to WorkManager's namespace. */
    @RequiresApi(34)
    public static JobScheduler forContext(Context context) {
        return context.getSystemService(JobScheduler.class).forNamespace(WORK_NAMESPACE);
    }
}

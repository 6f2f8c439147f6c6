package app.core;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.background.systemjob.SystemJobService;

import java.util.ArrayList;
import java.util.List;

/** The jobs WorkManager has given the platform's JobScheduler (its SystemJobService jobs). */
public final class JobSchedulerCompat {
    /** The first API level on which WorkManager schedules through JobScheduler. */
    public static final int results = WorkManagerImpl.MIN_JOB_SCHEDULER_API_LEVEL;

    private JobSchedulerCompat() {
    }

    /**
     * The pending jobs of {@code jobScheduler} that run WorkManager's SystemJobService; null when
     * the scheduler gives no list.
     */
    public static ArrayList<JobInfo> pendingJobs(Context context, JobScheduler jobScheduler) {
        List<JobInfo> all = jobScheduler.getAllPendingJobs();
        if (all == null) {
            return null;
        }
        ComponentName service = new ComponentName(context, SystemJobService.class);
        ArrayList<JobInfo> jobs = new ArrayList<>(all.size());
        for (JobInfo job : all) {
            if (service.equals(job.getService())) {
                jobs.add(job);
            }
        }
        return jobs;
    }

    public static void cancelJob(JobScheduler jobScheduler, int id) {
        jobScheduler.cancel(id);
    }
}

package app.core;

import android.content.Context;

import androidx.work.Configuration;
import androidx.work.Operation;
import androidx.work.impl.Scheduler;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;

import java.util.List;

/**
 * The parts of WorkManager (androidx.work.impl.WorkManagerImpl) that its rescheduling of eligible
 * work uses: the application context, the work database, the configuration (tag) and the
 * schedulers (workSpecId).
 */
public final class WorkCanceler {
    public final Context context;
    public final WorkDatabase database;
    public final Configuration tag;
    public final List<Scheduler> workSpecId;

    public WorkCanceler(WorkManagerImpl workManager) {
        this.context = workManager.getApplicationContext();
        this.database = workManager.getWorkDatabase();
        this.tag = workManager.getConfiguration();
        this.workSpecId = workManager.getSchedulers();
    }

    /** Cancels all of workManager's work (WorkManager's cancelAllWork) and returns its operation. */
    public static Operation cancelWork(WorkManagerImpl workManager) {
        return workManager.cancelAllWork();
    }
}

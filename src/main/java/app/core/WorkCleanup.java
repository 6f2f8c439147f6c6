package app.core;

import androidx.work.Configuration;
import androidx.work.impl.Scheduler;
import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkDatabase;

import java.util.List;

/** WorkManager's scheduling of eligible work (androidx.work.impl.Schedulers). */
public final class WorkCleanup {

    private WorkCleanup() {
    }

    /** Hands the work that is eligible to run to the given schedulers. */
    public static void cleanup(Configuration configuration, WorkDatabase database, List<Scheduler> schedulers) {
        Schedulers.schedule(configuration, database, schedulers);
    }
}

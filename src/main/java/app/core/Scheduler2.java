package app.core;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/**
 * The app list's scheduler: its work runs in the scope the dependency module hands to the app list
 * (Preferences.dispatchers), and job is that scope's job, which a ScheduleRequest names.
 */
public final class Scheduler2 {
    public final Preferences preferences;
    public final Job job;

    public Scheduler2(Preferences preferences) {
        this.preferences = preferences;
        this.job = JobKt.getJob(preferences.dispatchers.getCoroutineContext());
    }
}

package app.core;

import kotlinx.coroutines.Job;

/** A request, dispatched to the ApplicationState, to run the app list's scheduled work under job. */
public final class ScheduleRequest {
    public final Job job;

    public ScheduleRequest(Job job) {
        this.job = job;
    }
}

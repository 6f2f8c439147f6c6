package app.core;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.JobKt;

/** A pending check backed by a kotlinx-coroutines CompletableJob: active until completed. */
public final class GoalCycleBehavior implements PendingCheck {
    public final CompletableJob job = JobKt.Job(null);

    public boolean isActive() {
        return job.isActive();
    }

    public boolean complete() {
        return job.complete();
    }
}

package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;

/**
 * The key of a coroutine's Job in its context (kotlinx's {@link Job.Key}).
 */
public final class JobKey {
    public static final CoroutineContext.Key<Job> JOB = Job.Key;

    private JobKey() {}
}

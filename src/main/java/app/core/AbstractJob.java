package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

/**
 * A coroutine that is itself the job launched for a block and the scope the block receives
 * (kotlinx's AbstractCoroutine, as launch makes it): a failure nobody handles goes to the
 * context's exception handler. As the completion of its block it goes under this package's
 * continuation names.
 */
public class AbstractJob extends AbstractCoroutine<Object> implements TaskScope, Resumable, TaskContinuation, Continuation2, CancellableJob, JobHandle {
    public AbstractJob(CoroutineContext parentContext, boolean active) {
        super(parentContext, true, active);
    }

    @Override
    protected boolean handleJobException(Throwable exception) {
        CoroutineExceptionHandlerKt.handleCoroutineException(getContext(), exception);
        return true;
    }
}

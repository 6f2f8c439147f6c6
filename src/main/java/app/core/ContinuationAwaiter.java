/*
 * A continuation that waits on a deferred job and, when cancelled, reports the deferred job's own
 * failure in preference to a generic cancellation.
 */
package app.core;

public final class ContinuationAwaiter extends CancellableContinuationBase {
    public final AbstractJob deferred;

    public ContinuationAwaiter(ContinuationHandle delegate, AbstractJob job) {
        super(1, delegate);
        this.deferred = job;
    }

    @Override // app.core.CancellableContinuationBase
    public final String getName() {
        return "AwaitContinuation";
    }

    /**
     * The deferred job's state decides the cause: a finishing state's root cause comes first, then
     * a failed state's cause, and otherwise the given job's cancellation exception.
     */
    @Override // app.core.CancellableContinuationBase
    public final Throwable getCancellationCause(AbstractJob job) {
        Object obj = AbstractJob.STATE.get(this.deferred);
        if (obj instanceof FinishingState) {
            Throwable rootCause = ((FinishingState) obj).getRootCause();
            if (rootCause != null) {
                return rootCause;
            }
        }
        if (obj instanceof FailedState) {
            return ((FailedState) obj).cause;
        }
        return job.getCancellationException();
    }
}

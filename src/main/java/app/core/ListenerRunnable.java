package app.core;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import kotlin.ResultKt;
import kotlinx.coroutines.CancellableContinuation;

/**
 * Listener of a future that a coroutine awaits: when the future completes it resumes the
 * continuation with the future's value, with the cause of its failure, or cancels it when the
 * future was cancelled. kind tells the awaiting callers apart.
 */
public final class ListenerRunnable implements Runnable {
    public final Future future;
    public final CancellableContinuation continuation;
    public final int kind;

    public ListenerRunnable(Future future, CancellableContinuation continuation, int kind) {
        this.future = future;
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.future.isCancelled()) {
            this.continuation.cancel(null);
            return;
        }
        try {
            this.continuation.resumeWith(FutureUtils.getUninterruptibly(this.future));
        } catch (Throwable e) {
            // The task's own failure is passed on, not the ExecutionException around it.
            Throwable cause = e instanceof ExecutionException && e.getCause() != null ? e.getCause() : e;
            this.continuation.resumeWith(ResultKt.createFailure(cause));
        }
    }
}

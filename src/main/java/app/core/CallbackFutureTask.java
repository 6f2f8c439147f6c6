/*
 * A FutureTask whose completion hook routes the outcome by the mode its constructor chose. With a
 * bare Callable (mode 0), target must be set to a ResultCallback before the task finishes. That
 * callback gets the value, or an interruption or execution failure wrapped in a CallbackOutcome; a
 * cancelled task reports nothing, and target is cleared afterwards. With a BackgroundTask (mode
 * 1), the value goes to deliverResult unless the task's own cancelled flag is set, and execution
 * failures are rethrown.
 */
package app.core;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public final class CallbackFutureTask extends FutureTask {
    // 0: hands the outcome to a ResultCallback, 1: posts the result of a BackgroundTask
    public final int mode;
    public Object target;

    public CallbackFutureTask(BackgroundTask backgroundTask, WorkerRunnable workerRunnable) {
        super(workerRunnable);
        this.mode = 1;
        this.target = backgroundTask;
    }

    public CallbackFutureTask(Callable callable) {
        super(callable);
        this.mode = 0;
    }

    @Override // java.util.concurrent.FutureTask
    public final void done() {
        switch (this.mode) {
            case 0:
                try {
                    if (!isCancelled()) {
                        try {
                            ((ResultCallback) this.target).onResult((CallbackOutcome) get());
                        } catch (InterruptedException e) {
                            ((ResultCallback) this.target).onResult(new CallbackOutcome(e));
                        } catch (ExecutionException e2) {
                            ((ResultCallback) this.target).onResult(new CallbackOutcome(e2));
                        }
                    }
                    return;
                } finally {
                    // Drops the callback reference after the single delivery; this runs even when
                    // onResult throws.
                    this.target = null;
                }
            default:
                final BackgroundTask backgroundTask = (BackgroundTask) this.target;
                try {
                    Object obj = get();
                    if (!backgroundTask.cancelled.get()) {
                        backgroundTask.deliverResult(obj);
                    }
                } catch (InterruptedException e3) {
                    // interrupted while waiting: nothing is delivered
                } catch (ExecutionException e4) {
                    // Rethrows the cause rather than the ExecutionException wrapper, so the
                    // failure shows what the background work itself threw.
                    throw new RuntimeException("An error occurred while executing doInBackground()", e4.getCause());
                } catch (CancellationException e5) {
                    // A cancelled future still delivers null, unless the BackgroundTask's own flag
                    // already marks it cancelled.
                    if (!backgroundTask.cancelled.get()) {
                        backgroundTask.deliverResult(null);
                    }
                } catch (Throwable th) {
                    throw new RuntimeException("An error occurred while executing doInBackground()", th);
                }
                return;
        }
    }
}

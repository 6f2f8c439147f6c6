/*
 * Bridges a Future into a suspending call. awaitAndRun returns the value at once when the future
 * is already done, unwrapping ExecutionException to its cause. Otherwise it suspends on a
 * cancellable continuation, adds a ListenerRunnable to the future, and makes cancellation run a
 * FutureCancelHandler.
 */
package app.core;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CancellableContinuationImpl;

abstract public class FutureUtils {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        Log2.setTag("WorkerWrapper");
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // The unchecked cast to the inferred type lets a checked Throwable escape without a throws
        // clause. The method never returns normally, so callers write throw rethrow(e).
        throw (T) throwable;
    }

    // Waits for the result ignoring interrupts; the interrupt flag is restored afterwards
    public static final Object getUninterruptibly(Future future) {
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } catch (Throwable e) {
            // ExecutionException and CancellationException from get pass out here unchanged.
            throw rethrow(e);
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public static final Object awaitAndRun(CancellableTask future, TimeSource timeSource, SuspendLambda continuation) {
        try {
            if (future.isDone()) {
                return getUninterruptibly(future);
            }
        } catch (Exception e) {
            // getUninterruptibly passes ExecutionException on unchecked; its cause is thrown instead
            if (e instanceof ExecutionException) {
                throw rethrow(e.getCause());
            }
            // A future that was cancelled makes get throw CancellationException, and it is
            // rethrown as is.
            throw e;
        }

        CancellableContinuationImpl cont = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        cont.initCancellability();
        future.addListener(new ListenerRunnable(future, cont, 0), DirectExecutor.INSTANCE);
        // Register a handler that runs when the continuation is cancelled
        cont.invokeOnCancellation(new FutureCancelHandler(timeSource, 4, future));
        // This gives the suspension marker while the future is pending, or the value if the
        // listener has already resumed the continuation.
        return cont.getResult();
    }
}

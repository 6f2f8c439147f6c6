/*
 * Adapts several kinds of target to java.util.concurrent.Executor: the id chosen at construction
 * tells execute how to cast the stored executor object and hand the runnable to it. Targets are a
 * Handler, an ExecutorService, the Handler kept in a FilterHolder, a ResourceLoadHandler, or
 * whatever an ExecutorProvider returns.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;

public final class DispatchExecutor implements Executor {
    public final int id;
    public final Object executor;

    /**
     * The no-argument form uses id 5, which falls to the default branch and posts to a
     * ResourceLoadHandler on the main looper.
     */
    public DispatchExecutor() {
        this.id = 5;
        ResourceLoadHandler handler = new ResourceLoadHandler(Looper.getMainLooper(), 2, false);
        Looper.getMainLooper();
        this.executor = handler;
    }

    /**
     * The object's type must match the id, or execute fails with ClassCastException.
     */
    public DispatchExecutor(int id, Object executor) {
        this.id = id;
        this.executor = executor;
    }

    @Override
    public final void execute(Runnable command) {
        Runnable runnable = command;
        switch (this.id) {
            case 0:
                Handler handler = (Handler) this.executor;
                // Handler.post returns false when its looper is quitting, and that refusal becomes
                // a RejectedExecutionException.
                if (!handler.post(runnable)) {
                    throw new RejectedExecutionException(handler + " is shutting down");
                }
                return;
            case 1:
                ((ExecutorService) this.executor).execute(new RunnableWrapper(runnable, 0));
                return;
            case 2:
                FilterHolder holder = (FilterHolder) this.executor;
                // FilterHolder's type 15 role keeps its main-thread Handler in tertiaryValue.
                ((Handler) holder.tertiaryValue).post(runnable);
                return;
            case 3:
                ((ResourceLoadHandler) this.executor).post(runnable);
                return;
            case 4:
                ((ExecutorProvider) this.executor).executor().execute(runnable);
                return;
            default:
                ResourceLoadHandler resourceLoadHandler = (ResourceLoadHandler) this.executor;
                resourceLoadHandler.post(runnable);
                return;
        }
    }
}

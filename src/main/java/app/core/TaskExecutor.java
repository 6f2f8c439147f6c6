package app.core;

import java.util.concurrent.Executor;

/**
 * Runs tasks on the executor it wraps and counts the ones that have not finished yet.
 */
public class TaskExecutor implements Executor {
    public final Executor delegate;

    /** The tasks handed over and not finished yet. */
    public volatile int activeCount;

    public TaskExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable task) {
        synchronized (this) {
            activeCount++;
        }
        try {
            delegate.execute(() -> {
                try {
                    task.run();
                } finally {
                    finished();
                }
            });
        } catch (RuntimeException e) {
            // A task the delegate refused never runs, so it is no longer active.
            finished();
            throw e;
        }
    }

    private synchronized void finished() {
        activeCount--;
    }
}

package app.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/** Runs submitted tasks one after another on a background thread of its own. */
public final class WorkerQueue implements java.util.concurrent.Executor {
    public final ExecutorService executor;

    public WorkerQueue() {
        this(Executors.newSingleThreadExecutor());
    }

    public WorkerQueue(ExecutorService executor) {
        this.executor = executor;
    }

    public Future<?> submit(Runnable task) {
        return executor.submit(task);
    }

    @Override
    public void execute(Runnable command) {
        executor.execute(command);
    }
}

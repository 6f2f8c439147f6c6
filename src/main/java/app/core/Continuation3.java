package app.core;

import java.util.concurrent.Executor;

/**
 * Node of a linked chain that pairs a task with the executor to run it on.
 */
public final class Continuation3 {

    /**
     * Shared sentinel with no task and no executor.
     */
    public static final Continuation3 EMPTY = new Continuation3(null, null);

    public final Runnable task;

    public Continuation3 next;

    public final Executor executor;

    public Continuation3(Runnable task, Executor executor) {
        this.task = task;
        this.executor = executor;
    }
}

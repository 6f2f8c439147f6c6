package app.core;

import kotlinx.coroutines.CoroutineScope;

/**
 * Owner of a guarded task; its target is the completion that hears how the task ended.
 */
public class TaskOwner {
    public final Object target;
    /** The scope the task runs in. */
    public final CoroutineScope scope;
    /** The work of the task. */
    public final Runnable work;

    public TaskOwner(Object target) {
        this(target, null, null);
    }

    public TaskOwner(Object target, CoroutineScope scope, Runnable work) {
        this.target = target;
        this.scope = scope;
        this.work = work;
    }

    /** Runs the work, telling the target whether it ended well or with which failure. */
    public void task() {
        new GuardedRunnable(work, this, 2).run();
    }
}

package app.core;

/**
 * Owner of a guarded task; its target is the completion that hears how the task ended.
 */
public class TaskOwner {
    public final Object target;

    public TaskOwner(Object target) {
        this.target = target;
    }
}

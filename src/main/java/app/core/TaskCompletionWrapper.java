/*
 * Wraps a TaskSource and completes it with a result or an exception. The first completion wins: in
 * `setException`, once `done` is set, later calls return without dispatching. The second
 * constructor registers a CompletionListener for this wrapper on the given holder.
 */
package app.core;

public final class TaskCompletionWrapper {
    public final TaskSource taskSource = new TaskSource();

    public TaskCompletionWrapper() {
    }

    public TaskCompletionWrapper(MultiRoleHolder taskSource) {
        // The listener goes on the argument, which shadows the `taskSource` field.
        taskSource.registerListener(new CompletionListener(this));
    }

    public final void setResult(Object result) {
        this.taskSource.complete(result);
    }

    public final void setException(Exception exception) {
        TaskSource taskSource = this.taskSource;
        taskSource.getClass();
        // A null exception is rejected here, before the lock is taken.
        ShaderConfigLookup.checkNotNull("Exception must not be null", exception);
        synchronized (taskSource.lock) {
            if (!taskSource.done) {
                taskSource.done = true;
                taskSource.exception = exception;
            } else {
                return;
            }
        }
        // Listeners are dispatched only after the lock is released, and only by the call that
        // completed the task.
        taskSource.dispatcher.dispatch(taskSource);
    }

    public final void trySetResult(Object result) {
        this.taskSource.setResultValue(result);
    }
}

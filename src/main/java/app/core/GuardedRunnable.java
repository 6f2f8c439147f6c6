/*
 * Runs a wrapped task and reports its outcome to the owner's target, cast to TaskCompletion. The
 * mode picks whether a failure is rethrown and whether success is reported.
 */
package app.core;

public final class GuardedRunnable implements Runnable {
    public final int mode;
    public final Runnable task;
    public final TaskOwner owner;

    public GuardedRunnable(Runnable r, TaskOwner owner, int i) {
        this.mode = i;
        this.task = r;
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (mode) {
            // Mode 0 reports the failure and then rethrows it, so the caller still sees the
            // exception.
            case 0:
                Runnable runnable = this.task;
                // Only Exception is caught in each mode, so an Error escapes without any report.
                try {
                    runnable.run();
                    return;
                } catch (Exception e) {
                    ((TaskCompletion) this.owner.target).onError(e);
                    throw e;
                }
            // Mode 1 reports a failure and swallows it, and a normal run reports nothing.
            case 1:
                Runnable runnable2 = this.task;
                try {
                    runnable2.run();
                    return;
                } catch (Exception e2) {
                    ((TaskCompletion) this.owner.target).onError(e2);
                    return;
                }
            // Any other mode reports both outcomes: onSuccess(null) after a normal run and onError
            // after an exception.
            default:
                Runnable runnable3 = this.task;
                CompletionCallback callback = (TaskCompletion) this.owner.target;
                try {
                    runnable3.run();
                    callback.onSuccess(null);
                    return;
                } catch (Exception e3) {
                    callback.onError(e3);
                    return;
                }
        }
    }
}

/*
 * Ties a job and a dispatch queue to a lifecycle. On disposal it removes the observer and marks
 * the queue finished before releasing it.
 */
package app.core;

public final class LifecycleDisposable {
    public final ObservedLifecycle lifecycleOwner;
    public final DispatchQueue deferred;
    public final StateObserver observer;

    public LifecycleDisposable(ObservedLifecycle lifecycle, DispatchQueue queue, Job job) {
        this.lifecycleOwner = lifecycle;
        this.deferred = queue;
        this.observer = new StateObserver(this, 1, job);
        // If the lifecycle is already destroyed, the job is cancelled and disposed at once, so no
        // observer is ever registered.
        if (lifecycle.currentState == LifecycleState.DESTROYED) {
            job.cancel(null);
            dispose();
            return;
        }
        lifecycle.addObserver(this.observer);
    }

    public final void dispose() {
        this.lifecycleOwner.removeObserver(this.observer);
        DispatchQueue queue = this.deferred;
        // The finished flag is set before release, so release sees the queue as closed.
        queue.finished = true;
        queue.release();
    }
}

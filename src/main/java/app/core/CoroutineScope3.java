/*
 * Cancels the job stored in the registry under JobKey.JOB once the given Lifecycle is destroyed.
 * The check runs at construction, for a lifecycle already destroyed, and again on every observed
 * state change, where the observer also removes itself. The registry is returned as the coroutine
 * context.
 */
package app.core;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class CoroutineScope3 implements LifecycleEventObserver, CoroutineScope2 {

    public final Lifecycle lifecycle;
    public final ImageLoader registry;

    public CoroutineScope3(Lifecycle lifecycle, ImageLoader registry) {
        this.lifecycle = lifecycle;
        this.registry = registry;
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            Job job = (Job) registry.get(JobKey.JOB);
            if (job != null) {
                job.cancel(null);
            }
        }
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // DESTROYED is the lowest Lifecycle state, so this holds only once the owner is destroyed.
        if (lifecycle.getCurrentState().compareTo(Lifecycle.State.DESTROYED) <= 0) {
            lifecycle.removeObserver(this);
            Job job = (Job) registry.get(JobKey.JOB);
            if (job != null) {
                job.cancel(null);
            }
        }
    }

    @Override
    public ImageLoader getCoroutineContext() {
        return registry;
    }
}

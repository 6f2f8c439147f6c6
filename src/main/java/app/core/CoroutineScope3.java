package app.core;

public final class CoroutineScope3 implements LifecycleObserver, CoroutineScope2 {

    public final LifecycleOwner lifecycle;
    public final ImageLoader registry;

    public CoroutineScope3(LifecycleOwner lifecycle, ImageLoader registry) {
        this.lifecycle = lifecycle;
        this.registry = registry;
        // A lifecycle that is already destroyed sends no more events, so the job is cancelled here
        // at once.
        if (lifecycle.currentState == LifecycleState.DESTROYED) {
            Job job = (Job) registry.get(JobKey.JOB);
            if (job != null) {
                job.cancel(null);
            }
        }
    }

    @Override
    public void onStateChanged(ResultProvider source, Subscriber event) {
        // Matches DESTROYED and any state ordered before it. The observer is removed first, and a
        // missing job is tolerated.
        if (lifecycle.currentState.compareTo(LifecycleState.DESTROYED) <= 0) {
            lifecycle.removeObserver(this);
            Job job = (Job) registry.get(JobKey.JOB);
            if (job != null) {
                job.cancel(null);
            }
        }
    }

    @Override
    public ImageLoader getRegistry() {
        return registry;
    }
}

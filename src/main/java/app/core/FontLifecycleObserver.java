/*
 * Ties a coroutine job to lifecycle events. On the start event it launches a block holding the
 * mutex and action, and keeps the job in the shared holder. On the stop event it cancels and
 * clears that job. On ON_DESTROY it resumes the waiting continuation with the unit value.
 */
package app.core;

import kotlinx.coroutines.sync.Mutex;

public final class FontLifecycleObserver implements StateChangeListener {

    public final LifecycleEvent startEvent;

    public final FloatParam holder;

    public final CoroutineScope2 scope;

    public final LifecycleEvent stopEvent;

    public final CancellableContinuation continuation;

    public final Mutex repository;

    public final ActionHolder action;


    public FontLifecycleObserver(LifecycleEvent startEvent, FloatParam holder, CoroutineScope2 scope, LifecycleEvent stopEvent, CancellableContinuation continuation, Mutex repository, ActionHolder action) {

        this.startEvent = startEvent;
        this.holder = holder;
        this.scope = scope;
        this.stopEvent = stopEvent;
        this.continuation = continuation;
        this.repository = repository;
        this.action = action;

    }

    @Override
    public final void onStateChanged(ResultProvider source, LifecycleEvent event) {

        FloatParam holder = this.holder;

        if (event == startEvent) {

            LaunchBlock launchBlock = new LaunchBlock(repository, action, null);

            Job start = CoroutineLauncher.launch(scope, null, launchBlock, 3);

            holder.value = start;

        } else {

            if (event == stopEvent) {

                // The holder is null when stop arrives before any start or after an earlier stop,
                // leaving nothing to cancel.
                Job job = (Job) holder.value;

                if (job != null) {

                    job.cancel(null);

                }

                holder.value = null;

            }

            // This runs after the stop check, so if stopEvent is ON_DESTROY the job is cancelled
            // before the continuation resumes.
            if (event == LifecycleEvent.ON_DESTROY) {

                UnitValue unit = UnitValue.instance;

                continuation.resume(unit);

            }

        }

    }

}

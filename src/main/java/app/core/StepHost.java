package app.core;

import android.content.BroadcastReceiver;

/** A receiver's step that finishes its pending result once the background work is idle. */
public interface StepHost {
    WorkScheduler getBackgroundWorker();

    BroadcastReceiver.PendingResult getResults();
}

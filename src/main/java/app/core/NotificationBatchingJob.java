/*
 * Runs as a suspendable task that turns notification batching off once it is no longer needed,
 * then triggers a flush. invoke builds a fresh job through create and runs invokeSuspend on it.
 * invokeSuspend reads two preferences and the resolver's pending queue before it decides.
 */
package app.core;

import android.content.SharedPreferences;

public final class NotificationBatchingJob extends SuspendTask implements BinaryFunction {
    public final LauncherContext context;

    public NotificationBatchingJob(LauncherContext context, Continuation2 completion) {
        super(2, completion);
        this.context = context;
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        // create ignores the receiver argument, so the new job carries only the context and the
        // completion.
        return ((NotificationBatchingJob) this.create((Continuation2) completion, (CoroutineReceiver) receiver)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineHelpers.throwOnFailure(result);
        LauncherContext launcherContext = this.context;
        boolean batchingEnabled = launcherContext.preferences.getBoolean("dralalio.launcher.key.NOTIFICATION_BATCHING_ENABLED", false);
        boolean queueEmpty = ((DefinitionResolver) launcherContext.resolver).pending.queue.isEmpty();
        SharedPreferences preferences = launcherContext.preferences;
        boolean batchSilent = preferences.getBoolean("dralalio.launcher.key.BATCH_SILENT_NOTIFICATIONS", false);
        // Turn batching off again when nothing is queued and silent notifications are not batched
        if (batchingEnabled && queueEmpty && !batchSilent) {
            // The flag is cleared before the flush is dispatched, so a later run finds batching
            // already disabled and skips the branch.
            ConcatHelper.putBoolean(preferences, "dralalio.launcher.key.NOTIFICATION_BATCHING_ENABLED", false);
            CoroutineHelpers.dispatch(launcherContext.notifications, new FlushTask(1));
        }

        return UnitValue.INSTANCE;
    }

    @Override
    public final Continuation2 create(Continuation2 completion, Object value) {
        return new NotificationBatchingJob(this.context, completion);
    }
}

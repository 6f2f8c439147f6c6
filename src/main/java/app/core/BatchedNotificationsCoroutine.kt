/*
 * Suspends on the receiver's awaitReady, and only after it returns opens the NOTIFICATION_BATCH
 * destination with that receiver through the activity's router, cast to RouterImpl.
 */
package app.core

import dralalio.launcher.notification.batching.BatchedNotificationsActivity

class BatchedNotificationsCoroutine(
    private val appearanceViewModel: BatchedNotificationsReceiver,
    private val ctx: BatchedNotificationsActivity,
) {

    suspend fun invokeSuspend(): Any? {
        appearanceViewModel.awaitReady()
        val router = ctx.router()
        (router as RouterImpl).open(appearanceViewModel, Destination.NOTIFICATION_BATCH)
        return Unit
    }
}

package app.core

import android.service.notification.StatusBarNotification
import kotlinx.coroutines.CompletableDeferred

/**
 * The batch screen's view model: receives the notifications held back while batching was on
 * (taking them from the queue) and reports ready once it holds them.
 */
class BatchedNotificationsReceiver(private val pending: PendingNotifications) {
    /** The received notifications, in posting order. */
    @JvmField var items: List<StatusBarNotification> = emptyList()

    private val ready = CompletableDeferred<Unit>()

    /** Takes the held notifications off the queue; the screen shows them from now on. */
    fun receive() {
        items = pending.takeAll()
        ready.complete(Unit)
    }

    suspend fun awaitReady() {
        ready.await()
    }
}

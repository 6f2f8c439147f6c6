package app.core

import core.CoroutineTask
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The reminder [dialog]'s button: [alarm] is scheduled through [controller]. */
class ReminderTask(val controller: ReminderController, val alarm: PendingAlarm, val dialog: ReminderDialog,
        continuation: Continuation<*>?) : CoroutineTask() {

    override suspend fun run(scope: CoroutineScope) {
        controller.schedule(alarm)
    }
}

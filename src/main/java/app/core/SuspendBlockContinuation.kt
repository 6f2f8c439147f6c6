/*
 * Enqueues Event.DEFAULT on the given sink from a coroutine scope.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.postEvent(
    sink: EventSink
) {
    sink.enqueueEvent(Event.DEFAULT)
}

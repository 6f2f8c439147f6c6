package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

/**
 * Takes items from the shared channel and hands each to the action until the last
 * pending item has been handled.
 */
final class FilterCoroutine(private val holder: ChannelWork) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The loop needs at least one pending item, or the count would never reach zero.
        check(holder.remaining.get() > 0)
        while (true) {
            // Stops the loop with cancellation once the holder's scope is cancelled.
            holder.scope.coroutineContext.ensureActive()
            val action = holder.action
            val channel = holder.channel
            action(channel.receive())
            if (holder.remaining.decrementAndGet() == 0) {
                return
            }
        }
    }
}

package app.core

import kotlinx.coroutines.channels.Channel

/** The channel of a work queue (kotlinx's Channel). */
class ItemChannel(private val channel: Channel<WorkItem>) {
    /**
     * Sends without waiting: returns Unit when the item was taken, a [ClosedSendResult] when the
     * channel is closed, and a [FailedSendResult] when it is full.
     */
    fun trySendItem(item: WorkItem): Any {
        val result = channel.trySend(item)
        return when {
            result.isSuccess -> Unit
            result.isClosed -> ClosedSendResult(result.exceptionOrNull())
            else -> FailedSendResult()
        }
    }

    suspend fun receive(): WorkItem = channel.receive()

    fun close(cause: Throwable?): Boolean = channel.close(cause)
}

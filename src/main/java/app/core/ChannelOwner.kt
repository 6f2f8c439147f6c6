package app.core

import kotlinx.coroutines.channels.ReceiveChannel

/** Owns a channel of items and keeps the newest item taken from it. */
class ChannelOwner(@JvmField val channel: ReceiveChannel<Any?>) {
    @JvmField var current: Any? = null

    /**
     * The current item: the newest that [channel] holds now, taken without waiting, else the one
     * taken before; with [await] and none taken yet, waits for the first (or the channel's close).
     * Answers [fallback] when there is none. Its saved state is a [FlowCollectContinuation].
     */
    suspend fun currentItem(await: Boolean, fallback: Any?): Any? {
        while (true) {
            val next = channel.tryReceive()
            if (!next.isSuccess) break
            current = next.getOrNull()
        }
        if (current == null && await) {
            current = channel.receiveCatching().getOrNull()
        }
        return current ?: fallback
    }
}

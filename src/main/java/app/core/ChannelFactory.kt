package app.core

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

/** Makes work queue channels (kotlinx's Channel(capacity, onBufferOverflow)). */
object ChannelFactory {
    /**
     * overflow is a BufferOverflow ordinal; bit 2 of mask leaves it at its default, suspending the
     * sender. Capacity Int.MAX_VALUE is an unlimited channel.
     */
    @JvmStatic
    fun create(capacity: Int, overflow: Int, mask: Int): ItemChannel {
        val onOverflow = if ((mask and 2) != 0) BufferOverflow.SUSPEND else BufferOverflow.entries[overflow]
        return ItemChannel(Channel(capacity, onOverflow))
    }
}

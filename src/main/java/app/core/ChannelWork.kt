package app.core

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel

/**
 * Items shared out through [channel] to the workers launched in [scope]: each item taken goes to
 * [action], and [remaining] counts the items not yet handled.
 */
class ChannelWork(
    @JvmField val scope: CoroutineScope,
    @JvmField val channel: ReceiveChannel<Any?>,
    @JvmField val remaining: AtomicInteger,
    @JvmField val action: suspend (Any?) -> Unit,
)

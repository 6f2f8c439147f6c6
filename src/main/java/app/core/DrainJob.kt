package app.core

import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

/**
 * The job that hands a FilterHolder work queue's items to its processor. It is launched for the
 * first pending item and runs until the pending count drops to 0, so at most one runs at a time.
 * completion is the compiled-lambda argument and is not used.
 */
class DrainJob(@JvmField val holder: FilterHolder, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val pending = holder.quaternaryValue as AtomicInteger
        check(pending.get() > 0)
        val channel = holder.tertiaryValue as ItemChannel
        val processor = holder.secondaryValue as ItemProcessor
        do {
            scope.ensureActive()
            processor.process(channel.receive())
        } while (pending.decrementAndGet() != 0)
    }
}

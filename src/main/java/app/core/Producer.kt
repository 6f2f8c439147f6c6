package app.core

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Makes a value on demand: [produce] runs its [source] off the caller's thread. */
class Producer(private val source: () -> Any?) {
    companion object {
        /**
         * The value [producer]'s source makes, made on [context] (the IO dispatcher where none is
         * given). Its saved state is a [ProducerContinuation].
         */
        @JvmStatic
        suspend fun produce(producer: Producer, context: CoroutineContext?): Any? =
            withContext(context ?: Dispatchers.IO) { producer.source() }
    }
}

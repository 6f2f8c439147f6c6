package app.core

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/** The values of source, each through transform (kotlinx's map); transform runs in context when given. */
class TransformedSource(
    private val transform: suspend (Any?) -> Any?,
    private val source: Flow<Any?>,
    private val context: CoroutineContext?,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        val mapped = source.map(transform)
        (if (context != null) mapped.flowOn(context) else mapped).collect(collector)
    }
}

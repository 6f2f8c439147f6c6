package app.core

import kotlin.coroutines.CoroutineContext

/** Where a [SuspendingWorker] runs ([dispatcher]) and the [input] it is given. */
class WorkerContext(@JvmField val dispatcher: CoroutineContext, @JvmField val input: Map<String, Any?>)

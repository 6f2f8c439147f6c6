package app.core

import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

/** Executors as coroutine dispatchers. */
object ExecutorWrappers {
    /** A dispatcher that runs coroutines on [executor] (kotlinx.coroutines' asCoroutineDispatcher). */
    @JvmStatic
    fun wrap(executor: Executor): CoroutineDispatcher = executor.asCoroutineDispatcher()
}

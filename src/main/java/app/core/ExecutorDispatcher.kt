package app.core

import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import kotlin.coroutines.CoroutineContext

/** A coroutine dispatcher over an Executor: kotlinx's Executor.asCoroutineDispatcher() under its own class. */
class ExecutorDispatcher(override val executor: Executor) : ExecutorCoroutineDispatcher() {
    private val delegate = executor.asCoroutineDispatcher()

    override fun dispatch(context: CoroutineContext, block: Runnable) = delegate.dispatch(context, block)

    override fun close() {
        (executor as? ExecutorService)?.shutdown()
    }

    override fun toString(): String = delegate.toString()
}

/** The executor of a dispatcher, as Java callers name it. */
fun ExecutorCoroutineDispatcher.getExecutor(): Executor = executor

package app.core

import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

/** Shared helpers: executors as dispatchers, and reporting recovered errors. */
object CoreUtils {
    /** The executor as a coroutine dispatcher (kotlinx's asCoroutineDispatcher). */
    @JvmStatic
    fun asDispatcher(executor: Executor): CoroutineDispatcher = executor.asCoroutineDispatcher()

    /** Reports a recovered exception through [ErrorReporter]. */
    @JvmStatic
    fun reportError(throwable: Throwable?) = ErrorReporter.logThrowable(throwable)
}

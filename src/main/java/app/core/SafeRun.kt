package app.core

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Runs [block] in this scope's context; a failure (other than a cancellation) is reported and
 * goes no further.
 */
suspend fun CoroutineScope.safeRun(block: suspend () -> Unit) {
    try {
        withContext(coroutineContext) { block() }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        ErrorReporter.report(e)
    }
}

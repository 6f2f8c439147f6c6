/*
 * Runs the block in the given scope and resumes target with its return value. If the block throws,
 * target is resumed with a CompletedExceptionally wrapping the throwable instead of rethrowing it.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

class SuspendResultRunner(
    private val target: AbstractJob,
    private val block: suspend CoroutineScope.() -> Any?
) {
    suspend fun run(scope: CoroutineScope) {
        val result = try {
            block(scope)
        } catch (t: Throwable) {
            CompletedExceptionally(t)
        }
        target.resume(result)
    }
}

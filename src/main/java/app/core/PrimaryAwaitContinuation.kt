/*
 * Suspends until the owner's awaitable, cast to Awaiter, finishes its await call.
 */
package app.core

class PrimaryAwaitContinuation(private val owner: AwaitOwner) {
    suspend fun invoke() {
        val awaiter = owner.awaitable as Awaiter
        awaiter.await()
    }
}

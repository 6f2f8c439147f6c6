/*
 * Both delay and delayFor make the same call; a zero or negative timeMillis returns at once.
 */
package shared

/** Suspending delays (kotlinx.coroutines). */
object Delays {
    suspend fun delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)

    suspend fun delayFor(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)
}

package shared

/** Suspending delays (kotlinx.coroutines). */
object Delays {
    suspend fun delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)
}

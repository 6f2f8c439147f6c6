package app.core

/** Suspends its caller until it completes. */
interface Awaiter {
    suspend fun await()
}

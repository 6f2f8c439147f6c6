package app.core

/** Runs background work; callers can wait until none is queued or running. */
interface WorkScheduler {
    suspend fun awaitIdle()
}

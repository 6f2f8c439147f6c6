package app.core

class DelayHelper(val owner: ActionHost) {
    suspend fun delay(
        amount: Long
    ) {
        // The version returned by acquire must be passed back to release after the wait.
        val version = owner.acquire(handle = AcquireCallback(2))
        kotlinx.coroutines.delay(amount)
        owner.release(version, true)
    }
}

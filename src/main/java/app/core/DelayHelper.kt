package app.core

class DelayHelper(val owner: ActionHost) {
    suspend fun delay(
        amount: Long
    ) {
        // The version returned by acquire must be passed back to release after the wait.
        val version = owner.acquire(handle = AcquireCallback(2))
        try {
            kotlinx.coroutines.delay(amount)
        } finally {
            owner.release(version, true)
        }
    }

    companion object {
        /**
         * Lets other work on the dispatcher run first, then runs [caller] and answers its result;
         * a null caller has nothing to run. Its saved state is a [ResultContinuation2].
         */
        @JvmStatic
        suspend fun dispatch(caller: Caller?): Any? {
            kotlinx.coroutines.yield()
            return caller?.call()
        }
    }
}

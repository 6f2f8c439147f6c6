package app.core

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * The database queue: runs the database operations one after another off the main thread.
 * Each operation is named by its id.
 */
class DatabaseQueueImpl : StateHolder() {
    private val mutex = Mutex()

    /** Runs [block] when the operations queued before it are done and returns its result. */
    suspend fun <T> execute(operationId: Int, block: suspend () -> T): T =
            withContext(Dispatchers.IO + CoroutineName("database-op-$operationId")) {
                mutex.withLock { block() }
            }
}

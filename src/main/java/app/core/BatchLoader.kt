package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class BatchLoader(private val source: PageSource) {
    /**
     * Capacity 8 is fixed per loader.
     */
    @JvmField val cache = BitmapCache(8)

    // Two separate calls on the source: the first uses only the key, the second writes the items.
    suspend fun loadPages(command: String, value: Collection<Any?>) {
        // The delete runs and completes before the insert starts, so the inserted items are never
        // removed by it.
        performOnSource(source, false, true) { connection -> connection.delete(command) }
        performOnSource(source, false, true) { connection -> cache.insert(connection, value) }
    }

    companion object
}

/**
 * [loader]'s [BatchLoader.loadPages] started with an explicit [continuation], which it resumes
 * when the writes suspend.
 */
fun BatchLoader.Companion.loadPages(loader: BatchLoader, command: String, value: Collection<Any?>, continuation: Continuation<Any?>): Any? {
    val load: suspend () -> Any? = { loader.loadPages(command, value) }
    return load.startCoroutineUninterceptedOrReturn(continuation)
}

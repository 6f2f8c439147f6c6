package app.core

import kotlinx.coroutines.delay

/**
 * Runs [load] until it gives a result, at most five times, waiting 500 ms before the second try
 * and twice as long before each next one (as the offers' back-end path does); null when every try
 * gave none.
 */
suspend fun <T> loadWithRetry(load: suspend () -> T?): T? {
    var backoff = 500L
    repeat(4) {
        load()?.let { return it }
        delay(backoff)
        backoff *= 2
    }
    return load()
}

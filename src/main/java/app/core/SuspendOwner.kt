package app.core

import kotlinx.coroutines.withTimeoutOrNull

/**
 * Holds a [value] that its [loader] loads on first use (a repository, for [SuspendBinding]).
 */
class SuspendOwner(private val loader: suspend () -> Any?) {
    @JvmField var value: Any? = null

    /**
     * The value, loaded where there is none yet or [reload] asks for it again; a load that takes
     * longer than [timeoutMillis] (where above 0) gives up and keeps the old value. Its saved
     * state is a [SuspendStateA].
     */
    suspend fun load(timeoutMillis: Long, reload: Boolean): Any? {
        if (value != null && !reload) return value
        val loaded = if (timeoutMillis > 0) withTimeoutOrNull(timeoutMillis) { loader() } else loader()
        if (loaded != null) value = loaded
        return value
    }
}

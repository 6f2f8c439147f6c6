package app.core

import kotlinx.coroutines.delay

/**
 * The job the dependency module registers as its [Host]: its own [Delayer], whose steps wait
 * a second each ([kind] seconds), allowed at any time, and performed as the first two steps.
 */
class HostJob : Host, Delayer {
    override val dependencies: Any get() = this

    override suspend fun delay(kind: Int): Any? {
        delay(kind * 1000L)
        return null
    }

    override suspend fun check(): Boolean = true

    override suspend fun perform() {
        delay(1)
        delay(2)
    }
}

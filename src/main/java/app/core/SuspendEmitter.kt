/*
 * Emits the stored query into the source's events, suspending until emit returns.
 */
package app.core

class SuspendEmitter(
    private val source: EventHub,
    private val query: ItemLink
) {
    suspend fun invokeSuspend() {
        source.events.emit(query)
    }
}

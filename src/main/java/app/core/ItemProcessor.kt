package app.core

/** Handles the items of a work queue, one at a time in the order they were queued. */
interface ItemProcessor {
    suspend fun process(item: WorkItem)
}

package app.core

/**
 * A worker whose steps suspend. Its continuations ([ResumeContinuation], [ResumableContinuation2])
 * re-enter these functions when the worker resumes.
 */
interface SuspendWorker {
    /** Runs the worker's step that keeps no locals across its suspension. */
    suspend fun resume(): Any?

    /** Runs the worker over its items, keeping the current item's [SavedState] while it suspends. */
    suspend fun execute(first: Any?, second: Any?, flag: Boolean): Any?
}

package app.core

/** Where search suggestions come from; it must be ready before engines are wired to it. */
interface SuggestionSource {
    /** Suspends until the source is ready. */
    suspend fun awaitReady()
}

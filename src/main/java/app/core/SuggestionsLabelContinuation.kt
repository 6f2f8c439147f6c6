package app.core

private suspend fun SuggestionsBase.suggestionsLabel(suggestionSource: SuggestionSource) {
    // Setup must wait until the source is ready, or engines would be wired to an unready source.
    suggestionSource.awaitReady()
    setupSuggestionEngines(engines, suggestionSource)
}

/**
 * The coroutine body that sets up base's engines on suggestionSource once it is ready (see
 * suggestionsLabel); launched in a scope, the completion passed here is unused, as the launch
 * gives its own.
 */
class SuggestionsLabelContinuation(
    val suggestionSource: SuggestionSource,
    val base: SuggestionsBase,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        base.suggestionsLabel(suggestionSource)
    }
}

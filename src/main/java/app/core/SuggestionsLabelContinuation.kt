package app.core

private suspend fun SuggestionsBase.suggestionsLabel(suggestionSource: SuggestionSource) {
    // Setup must wait until the source is ready, or engines would be wired to an unready source.
    suggestionSource.awaitReady()
    setupSuggestionEngines(engines, suggestionSource)
}

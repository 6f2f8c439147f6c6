package app.core

/**
 * What owns the web search suggestion engines and wires them to a suggestion source (see
 * suggestionsLabel, which does so once the source is ready).
 */
interface SuggestionsBase {
    /** The engines to wire up. */
    val engines: List<SearchEngine>

    /** Wires the given engines to the source. */
    fun setupSuggestionEngines(engines: List<SearchEngine>, suggestionSource: SuggestionSource)
}

/*
 * Builds the web-suggestion list for a search query and emits it through a FlowScope up to twice.
 * With no usable engine it emits an empty list and stops. Otherwise it first emits a quick list
 * built from the label, an engine item and either the action label or cached results. Unless
 * viewModel.hasResults() is true, it then waits, fetches suggestions and emits a second list that
 * replaces the first. viewModel.results is shared state: it is read as a cache, overwritten after
 * a successful fetch, and cleared in the other branches.
 */
package app.core

import android.net.Uri
import app.core.IdCounter as ItemIds
import dralalio.launcher.R
import dralalio.launcher.util.exception.ServerConnectionException

internal class SuggestionsLambda(
    private val viewModel: SearchViewModel,
    private val query: String,
    private val scope: String
) {

    suspend fun invoke(flowScope: FlowScope) {

        // A web search item is only offered while a suggestion engine is selected
        var isSuggestionRequest = false

        var requestUrl: String? = null

        // Both checks must pass: a non-null selectedEngine and hasSelectedEngine() returning true.
        viewModel.webSearchSuggestions.selectedEngine?.let {
            if (viewModel.webSearchSuggestions.hasSelectedEngine()) {
                val formattedQuery = Uri.encode(query.trim())

                // The engine's context is the format pattern. The query is trimmed and Uri-encoded
                // before it goes in, so "red car " becomes "red%20car".
                requestUrl = String.format(it.context, formattedQuery)

                isSuggestionRequest = true
            }
        }

        if (!isSuggestionRequest) {
            flowScope.emit(emptyList<End>())
            return
        }
        else {

            //drop old suggestions when the first one no longer starts like the query
            if (viewModel.results.isNotEmpty()){
                val firstEngine = viewModel.results.first()

                val baseUrl = firstEngine.engine.name

                // For example, query "cat" and cached engine name "Dog" give 'c' against 'd', so
                // the cache is cleared.
                if(baseUrl.isEmpty() || query.isEmpty() ||
                    baseUrl[0].lowercaseChar() != query[0].lowercaseChar()) {
                    viewModel.results = emptyList()
                }
            }

            // This cannot be null here, because requestUrl is set in the same branch that sets
            // isSuggestionRequest.
            val suggestionUrl = requestUrl!!
            val engineShortcut = ShortcutStore.build(
                viewModel.host,
                text = query,
                mode = SearchMode.SEARCH,
                id = 412316860424L,
                onClick = { viewModel.openWebSuggestion(suggestionUrl) })

            val textLabel = buildList {
                add(viewModel.label.value)
                add(engineShortcut)

                // When results already exist, the action label takes the place of the cached list.
                if(viewModel.hasResults()) add(viewModel.actionLabel.value)
                else addAll(viewModel.results)
            }

            flowScope.emit(textLabel)

            // In this case the cache is cleared and nothing is fetched, so only one list is
            // emitted.
            if (viewModel.hasResults()){
                viewModel.results = emptyList()
                return
            }

            viewModel.waitBeforeFetching(query, scope)

            // at most four fetched suggestions are shown; connection failures become an info item
            val result = try {
                Result.success(
                    viewModel.webSearchSuggestions.fetchSuggestions(query).take(4).map { suggestion ->
                        val url = suggestion.url
                        ShortcutStore.build(
                            viewModel.host,
                            text = suggestion.text,
                            mode = SearchMode.SEARCH,
                            id = ItemIds.counter.getAndIncrement(),
                            onClick = { viewModel.openWebSuggestion(url) })
                    }
                )
            } catch (e: ServerConnectionException) {
                // Only ServerConnectionException is caught; any other exception propagates after
                // the first emission.
                Result.failure(e)
            }

            val newResults = buildList {
                add(viewModel.label.value)
                add(engineShortcut)

                result.onSuccess {
                    // The fetched items become the cache that the next call can show right away.
                    // On failure the cache keeps its earlier value.
                    viewModel.results = it
                    addAll(it)
                }

                result.onFailure {
                    // The cast holds because only a ServerConnectionException is ever wrapped as
                    // the failure.
                    val error = it as ServerConnectionException
                    add(ShortcutStore.build(
                        viewModel.host,
                        titleRes = R.string.web_suggestions_data_saver_enabled_less_results,
                        buttonRes = R.string.button_tap_to_learn_more,
                        iconRes = R.drawable.ic_ip_act_no_internet_connection,
                        mode = SearchMode.SEARCH,
                        id = 412316860429L,
                        onClick = { viewModel.showConnectionError(error) }))
                }
            }

            flowScope.emit(newResults)
        }
    }

}

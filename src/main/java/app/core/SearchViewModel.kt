package app.core

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.provider.Settings
import android.widget.Toast
import core.ContextUtils
import dralalio.launcher.R
import dralalio.launcher.util.exception.ServerConnectionException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * The search's web suggestions section: [SuggestionsLambda] lists, under its label, the selected
 * engine's search for the query and the suggestions the engine's service gives for it;
 * [onItems] gets each list the section shows. While the data saver keeps the app off the network
 * in the background, the section shows a row saying so in place of suggestions.
 */
class SearchViewModel(
    @JvmField val host: Context,
    @JvmField val webSearchSuggestions: WebSearchSuggestions,
    @JvmField val scope: CoroutineScope,
    @JvmField val onItems: (List<End>) -> Unit
) {
    /** The suggestions last fetched. */
    @JvmField var results: List<End> = emptyList()
    private var job: Job? = null

    val label = lazy {
        End(host.getText(R.string.search_web_header), 0, null, IdCounter.nextId(SearchViewModel::class.java), true)
    }
    val actionLabel = lazy {
        End(host.getText(R.string.search_web_data_saver), R.drawable.ic_ip_act_no_internet_connection, {
            open(Intent(Settings.ACTION_IGNORE_BACKGROUND_DATA_RESTRICTIONS_SETTINGS, Uri.parse("package:" + host.packageName)))
        }, IdCounter.nextId(R.string.search_web_data_saver), false)
    }

    /** Whether the data saver is on for the app, so that no suggestions are fetched. */
    fun hasResults(): Boolean =
        host.getSystemService(ConnectivityManager::class.java)?.restrictBackgroundStatus ==
            ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED

    /** Lets the typing go on for a moment: a newer query cancels this one's fetch meanwhile. */
    suspend fun waitBeforeFetching(query: String, scope: String) {
        delay(FETCH_DELAY_MILLIS)
    }

    fun openWebSuggestion(url: String) {
        open(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    fun showConnectionError(error: ServerConnectionException) {
        Toast.makeText(host, error.cause?.message ?: error.message, Toast.LENGTH_LONG).show()
    }

    private fun open(intent: Intent) {
        ContextUtils.startActivitySafely(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), host, null)
    }

    /** Lists the web suggestions of the query (none for an empty one), replacing a load still running. */
    fun load(query: String) {
        job?.cancel()
        if (query.isEmpty()) {
            onItems(emptyList())
            return
        }
        job = scope.launch(Dispatchers.Main) {
            flow<Any?> {
                val collector: FlowCollector<Any?> = this
                SuggestionsLambda(this@SearchViewModel, query, SearchMode.SEARCH.name).invoke(object : FlowScope {
                    override suspend fun emit(value: Any?) = collector.emit(value)
                })
            }.flowOn(Dispatchers.IO).collect {
                @Suppress("UNCHECKED_CAST")
                onItems(it as List<End>)
            }
        }
    }

    companion object {
        const val FETCH_DELAY_MILLIS = 250L
    }
}

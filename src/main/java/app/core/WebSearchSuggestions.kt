/*
 * Keeps the web-suggestion engine chosen by an integer preference, rebuilt whenever that key
 * changes, plus the engine ids disabled in settings, reread on onComplete. fetchSuggestions checks
 * both before asking the engine for results and turning them into suggestions.
 */
package app.core

import android.content.SharedPreferences
import android.net.Uri

import dralalio.launcher.R

class WebSearchSuggestions(
    val preferences: SharedPreferences,
    val context: Vibrator2,
    val settings: RemoteConfigReader
) : SharedPreferences.OnSharedPreferenceChangeListener, OnEnginesChangedListener {

    var selectedEngine: SearchEngine? = null
    var disabledEngines: List<Int?> = emptyList()

    init {
        preferences.registerOnSharedPreferenceChangeListener(this)
        selectedEngine = createEngine(preferences.getInt("dralalio.launcher.key.WEB_SEARCH_SUGGESTIONS_ENGINE", -1))
        settings.cache.add(this)

        // Initialize disabled engines list
        disabledEngines = SettingsLists.readList(settings, "disabled_web_search_suggestion_engines") ?: emptyList()
    }

    /**
     * True only for a non-null id other than -1, so both the disabled placeholder and an unknown
     * id count as no selection.
     */
    fun hasSelectedEngine() =
        selectedEngine?.id.let { it != null && it != -1 }

    /**
     * Maps a stored id to an engine; any id besides -1, 0 and 1 gives null, so a stored 5 makes
     * fetchSuggestions return empty.
     */
    fun createEngine(id: Int): SearchEngine? =
        when (id) {
            -1 -> DisabledSearchEngine(
                id = -1,
                nameResId = R.string.disable_web_search_suggestions_option,
                iconResId = R.drawable.ic_ip_act_prohibit,
                iconColorResId = R.color.grey_600,
                baseUrl = "",
                urlFormat = ""
            )
            0 -> DefaultSearchEngine(context)
            1 -> AltSearchEngine(context)
            else -> null
        }

    override fun onComplete() {
        disabledEngines = SettingsLists.readList(settings, "disabled_web_search_suggestion_engines") ?: emptyList()
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        if (key == "dralalio.launcher.key.WEB_SEARCH_SUGGESTIONS_ENGINE") {
            selectedEngine = createEngine(preferences.getInt("dralalio.launcher.key.WEB_SEARCH_SUGGESTIONS_ENGINE", -1))
        }
    }

    suspend fun fetchSuggestions(query: String): List<SuggestionRequest> {
        // Return empty list immediately for disabled engines
        val engine = selectedEngine
        if (engine == null || !hasSelectedEngine()) return emptyList()
        // An engine whose id is listed in the disabled list yields no suggestions even when
        // selected; the list is reread on onComplete.
        if (disabledEngines.contains(engine.id)) return emptyList()

        // Builds the request that the engine's url format makes from the encoded query, so a
        // result equal to it is dropped from the list below.
        val defaultSuggestion = if (selectedEngine == null || !hasSelectedEngine()) null
        else {
            val encodedQuery = Uri.encode(encodeQuery(query).toString())
            SuggestionRequest(query, selectedEngine!!.urlFormat.format(encodedQuery))
        }

        // Duplicates are removed before mapping, so each distinct result yields one suggestion in
        // its original order.
        return engine.search(query).asSequence()
            .filter { it != defaultSuggestion }
            .distinct()
            .map { engine.toSuggestion(it) }
            .toList()
    }
}

package app.core

/** The "off" option of the web search suggestion engines: it gives no suggestions. */
class DisabledSearchEngine(
    id: Int,
    nameResId: Int,
    iconResId: Int,
    iconColorResId: Int,
    baseUrl: String,
    urlFormat: String
) : SearchEngine(id, nameResId, iconResId, iconColorResId, baseUrl, urlFormat, null) {

    override fun search(query: String): List<SuggestionRequest> = emptyList()
}

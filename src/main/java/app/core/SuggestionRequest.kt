package app.core

/** A web search suggestion: the text shown and the address that searches for it. */
data class SuggestionRequest(val text: String, val url: String)

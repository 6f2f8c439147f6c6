package app.core

/** The query as it goes into a search address: without surrounding blanks. */
fun encodeQuery(query: String): CharSequence = query.trim()

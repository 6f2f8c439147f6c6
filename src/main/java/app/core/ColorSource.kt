package app.core

/** Picks the colours of a generated icon for its source. */
fun interface ColorSource {
    fun resolveColors(source: IconSource): IconColors
}

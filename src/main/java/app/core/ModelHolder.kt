package app.core

/**
 * The header a screen shows above its list: its title and, for a selection of pinned items, the
 * qualifiers source (1; null otherwise).
 */
open class ModelHolder(
    @JvmField val title: CharSequence,
    @JvmField val qualifiersSource: Int?,
)

package app.core

/**
 * The header a screen shows above its list: its title and, for a selection of pinned items, the
 * qualifiers source (1; null otherwise).
 */
open class ModelHolder(
    @JvmField val title: CharSequence,
    @JvmField val qualifiersSource: Int?,
) {
    /** The list model under the header; a click on the header (ClickHandler kind 12) has it update. */
    @JvmField var model: Model? = null

    /** A list model: its changes go through [listener], which posts the list's update. */
    class Model(@JvmField val listener: Listener)

    /** Posts a list's update. */
    fun interface Listener {
        fun scheduleUpdate()
    }
}

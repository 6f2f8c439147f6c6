package app.core

/** The search field a list page shows at its top: its icon, its id, its hint and whether it is shown. */
class SearchItem(
    @JvmField val iconRes: Int,
    @JvmField val id: Int,
    @JvmField val hint: String,
    @JvmField val isVisible: Boolean
)

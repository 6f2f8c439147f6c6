package app.core

/** What the home screen asks of a list page shown as the app drawer. */
interface DrawerCallbacks {
    /** Whether the page opens the drawer of its own. */
    val isDrawerEnabled: Boolean

    /** The search field over the page, null for none. */
    val searchItem: SearchItem?

    /** Whether the page's background and search field take the tint. */
    fun shouldTintBackground(): Boolean
}

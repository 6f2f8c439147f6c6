package app.core

/** The offers that the Pro page last loaded, for the tiles that show them; null while there are none. */
object PurchaseStateStore {
    @JvmStatic
    var state: OfferState? = null
}

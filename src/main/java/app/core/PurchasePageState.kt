package app.core

/**
 * What the Pro purchase page is built from beside the product: the remote configuration's flags
 * and the app's rating count in the store, null where no rating is known.
 */
class PurchasePageState(val remoteConfig: RemoteConfigReader, val ratingCount: Int?) {

    /** Whether a rating count is known. */
    val isRatingAvailable: Boolean get() = ratingCount != null

    /** Whether the count has reached the 100,000 that the rating row then shows. */
    fun isRatingAvailableNow(): Boolean = (ratingCount ?: 0) >= 100_000
}

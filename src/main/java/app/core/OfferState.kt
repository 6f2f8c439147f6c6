package app.core

/**
 * The offers that the Pro page shows: a trial, the yearly and the lifetime licence, each null
 * where there is none; [fromStore] tells whether they come from Play (else from the back end).
 */
class OfferState(val trial: Offer?, val yearly: Offer?, val lifetime: Offer?, val fromStore: Boolean) {
    /** The offer a banner shows: the trial, else the yearly licence, else the lifetime one. */
    @JvmField val offer: Offer? = trial ?: yearly ?: lifetime
}

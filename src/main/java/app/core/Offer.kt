package app.core

/** One licence's offer on the Pro page: its [price] and, where that is reduced, the regular one. */
class Offer(val price: PriceOptions, val fallback: PriceOptions?)

/** The offer of one licence (the loader's name for [Offer]). */
fun PurchaseState(price: PriceOptions, fallback: PriceOptions?): Offer = Offer(price, fallback)

package dralalio.launcher.backend.purchase.stripe.model

/** A price of the back end's pricing overview: [amount] in the currency's minor units. */
class PriceEntry(val amount: Long, val currency: String)

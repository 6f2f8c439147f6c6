package dralalio.launcher.backend.purchase.stripe.model

/**
 * One licence's offer in the back end's pricing overview: its [price], whether it starts with a
 * free trial, and the regular price ([priceEntry]) where the offer is a reduced one.
 */
class PurchaseOffer(val price: PriceEntry, val freeTrial: Boolean, val priceEntry: PriceEntry?)

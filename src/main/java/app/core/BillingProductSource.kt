package app.core

/**
 * The product that Play billing sells: [price] is the Pro product as the page offers it (its store
 * details once Play gives them), null while there is none to offer.
 */
class BillingProductSource(val price: ProductInfo?) : ProductSource

package app.core

import com.android.billingclient.api.ProductDetails

/** A subscription offer of a product as the billing code names it. */
typealias SubscriptionOffer = ProductDetails.SubscriptionOfferDetails

/** One pricing phase of a subscription offer. */
typealias PricePhase = ProductDetails.PricingPhase

val SubscriptionOffer.pricing: ProductDetails.PricingPhases get() = pricingPhases

val ProductDetails.PricingPhases.phases: List<PricePhase> get() = pricingPhaseList

val PricePhase.priceMicros: Long get() = priceAmountMicros

package app.core

/** The Pro products as the store offers them: up to three offers, each with its pricing. */
class ProProducts(private val offers: Offers?) {

    class Pricing(val currencyCode: String?)

    class Offer(val pricing: Pricing?)

    class Offers(val primaryOffer: Offer?, val secondaryOffer: Offer?, val tertiaryOffer: Offer?)

    fun offers(): Offers? = offers
}

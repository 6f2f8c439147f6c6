package app.core

import dralalio.launcher.backend.purchase.stripe.model.PurchaseOffer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The back end's pricing overview of the Pro licences, for the purchase outside Play. */
class PricingSource {
    /** The offer of each licence; throws a ServerConnectionException where the back end fails. */
    suspend fun fetchOffers(): Map<LicenseType, PurchaseOffer> =
        withContext(Dispatchers.IO) { LinkBackend.pricingOverview() }
}

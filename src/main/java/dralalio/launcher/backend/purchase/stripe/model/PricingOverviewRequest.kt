package dralalio.launcher.backend.purchase.stripe.model

import kotlinx.serialization.Serializable

/**
 * The query of the external purchases' pricing overview; it is sent as the URL's query
 * parameters (see app.core.QueryParamsEncoder).
 */
@Serializable
class PricingOverviewRequest

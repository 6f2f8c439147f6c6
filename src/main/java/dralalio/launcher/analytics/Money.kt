package dralalio.launcher.analytics

import kotlinx.serialization.Serializable

/** An amount of money in a currency (its ISO 4217 code), as the stored revenue values hold it. */
@Serializable
class Money(@JvmField val amount: Double, @JvmField val currency: String)

package app.core

import dralalio.launcher.backend.purchase.stripe.model.PriceEntry
import java.text.NumberFormat
import java.util.Currency

/** A price as the Pro page offers it: its text, whether it starts with a free trial, and how it is bought. */
class PriceOptions(
    val text: CharSequence,
    val freeTrial: Boolean,
    val licenseType: LicenseType,
    private val onPurchase: (LicenseType) -> Unit,
) {
    /** Starts the purchase of this price's licence. */
    fun purchase() = onPurchase(licenseType)

    companion object {
        /** The back end's [price], formatted in its currency. */
        fun create(price: PriceEntry, freeTrial: Boolean, licenseType: LicenseType, onPurchase: (LicenseType) -> Unit): PriceOptions {
            val currency = Currency.getInstance(price.currency)
            val format = NumberFormat.getCurrencyInstance()
            format.currency = currency
            val text = format.format(price.amount / Math.pow(10.0, currency.defaultFractionDigits.toDouble()))
            return PriceOptions(text, freeTrial, licenseType, onPurchase)
        }
    }
}

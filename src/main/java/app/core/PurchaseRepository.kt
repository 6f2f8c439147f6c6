package app.core

import com.android.billingclient.api.Purchase

/**
 * The app's purchase store: the purchases that Play last reported to [billing]. It holds none
 * until Play answers, and only a purchase in the PURCHASED state counts, so nothing is bought
 * unless a real purchase flow says so.
 */
class PurchaseRepository(private val billing: BillingClientHolder) {

    /** One completed purchase: its token and when it was made (ms since the epoch). */
    class Record(val token: String, val timestamp: Long)

    /** The completed purchases Play reported, or the failure of reading them. */
    fun results(): Result<List<Record>> = runCatching {
        billing.purchases.value.orEmpty()
            .filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
            .map { Record(it.purchaseToken, it.purchaseTime) }
    }

    /** Play's answer to a purchase flow ([result] null when it gave none): reads the purchases again. */
    fun onResult(result: Any?) {
        billing.handlePurchase(null, 1)
    }
}

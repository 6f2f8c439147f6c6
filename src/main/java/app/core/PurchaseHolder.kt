package app.core

import android.content.pm.PackageManager
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.ProductDetails
import com.google.android.gms.common.GoogleApiAvailability
import dralalio.launcher.R
import dralalio.launcher.purchase.ui.PurchaseProActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent
import kotlin.coroutines.resume

/**
 * The Pro page's display state: whether it is shown as unlocked, and the offers it shows
 * ([offerState], loaded by [OfferLoader]). It is only what the page shows; no Pro check reads it,
 * and [refresh] shows the page again from the purchases that Play reported.
 */
class PurchaseHolder(private val activity: PurchaseProActivity) {

    @JvmField var unlocked = false

    /** The offers the page shows; null while none are loaded, or where none could be. */
    var offerState: OfferState? = null
        set(value) {
            field = value
            PurchaseStateStore.state = value
        }

    /** The back end's offers, for the purchase outside Play. */
    val offerSource = PricingSource()

    private val billing: BillingClientHolder
        get() = KoinJavaComponent.get(PurchaseRouter::class.java) as BillingClientHolder

    /** The scope the page's work runs in: its activity's. */
    val scope: CoroutineScope
        get() = activity.lifecycleScope

    /** Shows the page again. */
    fun refresh() {
        activity.lifecycleScope.launch { PurchaseProStateCoroutine(activity).run() }
    }

    /** Whether Pro is sold outside Play: on a device without Google Play services. */
    fun usesExternalPurchase(): Boolean =
        try {
            activity.packageManager.getPackageInfo(GoogleApiAvailability.GOOGLE_PLAY_SERVICES_PACKAGE, 0)
            false
        } catch (e: PackageManager.NameNotFoundException) {
            true
        }

    fun onServerUnreachable() {
        Log.w("PurchaseHolder", "The pricing server can't be reached; trying again")
    }

    /** Opens the back end's checkout of the licence [type] in the browser; where it is refused, says so. */
    fun openExternalPurchaseAsync(type: LicenseType) {
        activity.lifecycleScope.launch {
            val url = withContext(Dispatchers.IO) { LinkBackend.checkoutUrl(type) }
            if (url != null) {
                activity.openUrl(url)
            } else {
                Toast.makeText(activity, R.string.error_unknown, Toast.LENGTH_LONG).show()
            }
        }
    }

    /** Play's offers of the licences [types]; null where Play gives none. */
    suspend fun loadOffers(types: List<LicenseType>): OfferState? {
        val details = suspendCancellableCoroutine { cont -> billing.queryOffers(types) { cont.resume(it) } }
        val lifetime = details.firstOrNull { it.productId == BillingClientHolder.PRO_PRODUCT_ID }
        val yearly = details.firstOrNull { it.productId != BillingClientHolder.PRO_PRODUCT_ID }
        if (lifetime == null && yearly == null) return null
        return OfferState(null, yearly?.let { storeOffer(it, LicenseType.YEARLY) }, lifetime?.let { storeOffer(it, LicenseType.LIFETIME) }, true)
    }

    /** The offer of Play's product [details]: its price, bought through Play's purchase flow. */
    private fun storeOffer(details: ProductDetails, type: LicenseType): Offer {
        val price = details.oneTimePurchaseOfferDetails?.formattedPrice
            ?: details.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()?.formattedPrice
            ?: details.name
        val product = ProductInfo(details, details.name, null)
        return Offer(PriceOptions(price, false, type) { buy(product) }, null)
    }

    private fun buy(product: ProductInfo) {
        billing.purchase(activity, product) { code -> (activity.stateController as? PurchaseLockedView)?.showFailure(code) }
    }

    /** Shows the loaded offers on the page. */
    fun onLoaded() {
        (activity.stateController as? PurchaseLockedView)?.showOffers(offerState, usesExternalPurchase())
    }
}

/*
 * Loads purchase offers and stores them on the holder as an offer state. With external purchase,
 * offers are fetched up to five times with doubling delays, and any yearly or lifetime offer
 * becomes a purchase state whose price options open the external purchase. Otherwise the holder's
 * own loadOffers runs through loadWithRetry. The state is stored, or null when it holds no offer,
 * and onLoaded is called last.
 */
package app.core

import dralalio.launcher.backend.purchase.stripe.model.PurchaseOffer
import dralalio.launcher.util.exception.ServerConnectionException
import dralalio.launcher.util.exception.ServerUnreachableException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class OfferLoader(
    private val repository: PurchaseHolder,
    private val licenseTypes: ArrayList<LicenseType>,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val state: OfferState? = if (repository.usesExternalPurchase()) {
            var backoff = 500L
            val maxBackoff = Long.MAX_VALUE
            val numRetries = 5
            var result: Result<Map<LicenseType, PurchaseOffer>>? = null
            // Four attempts, 0 to 3. A success or a non-retryable connection error sets result and
            // breaks, while an unreachable server leaves result null.
            for (attempt in 0..<numRetries - 1) {
                try {
                    result = Result.success(repository.offerSource.fetchOffers())
                    break
                } catch (e: Exception) {
                    when (e) {
                        is ServerConnectionException -> {
                            // Only an unreachable server is retried, any other connection error fails at once
                            if (e !is ServerUnreachableException) {
                                result = Result.failure(e)
                                break
                            }
                        }
                        else -> throw e
                    }
                    // Only an unreachable server gets here, since every other exception has broken
                    // out or been rethrown.
                    repository.onServerUnreachable()
                }
                delay(backoff)
                // Waits are 500, 1000, 2000 and 4000 ms, so the fifth attempt starts after 7500 ms
                // in total.
                backoff = (backoff * 2.0).toLong().coerceAtMost(maxBackoff)
            }
            // Last attempt after the retries are used up
            val finalResult = result ?: try {
                Result.success(repository.offerSource.fetchOffers())
            } catch (e: Exception) {
                // Unlike the loop, this attempt neither calls onServerUnreachable nor retries.
                if (e !is ServerConnectionException) {
                    throw e
                }
                Result.failure(e)
            }
            // A failed result gives null offers, so the whole state becomes null.
            val offers = finalResult.getOrNull()
            if (offers != null) {
                val onPurchase = repository::openExternalPurchaseAsync
                val yearlyOffer = offers[LicenseType.YEARLY]
                val lifetimeOffer = offers[LicenseType.LIFETIME]
                val annuallyPurchaseState = yearlyOffer?.let {
                    PurchaseState(
                        price = PriceOptions.create(it.price, it.freeTrial, LicenseType.YEARLY, onPurchase),
                        fallback = it.priceEntry?.let {
                            // The fallback uses priceEntry in place of price, with the same
                            // freeTrial.
                            PriceOptions.create(it, yearlyOffer.freeTrial, LicenseType.YEARLY, onPurchase)
                        },
                    )
                }
                val lifetimePurchaseState = lifetimeOffer?.let {
                    PurchaseState(
                        price = PriceOptions.create(it.price, it.freeTrial, LicenseType.LIFETIME, onPurchase),
                        fallback = it.priceEntry?.let {
                            PriceOptions.create(it, lifetimeOffer.freeTrial, LicenseType.LIFETIME, onPurchase)
                        },
                    )
                }
                OfferState(null, annuallyPurchaseState, lifetimePurchaseState, false)
            } else {
                null
            }
        } else {
            loadWithRetry { repository.loadOffers(licenseTypes) }
        }
        repository.offerState = if (
            state != null &&
            (state.trial != null || state.yearly != null || state.lifetime != null)
        ) {
            state
        } else {
            null
        }
        // Runs after offerState is set, but not if an exception escaped above.
        repository.onLoaded()
    }
}

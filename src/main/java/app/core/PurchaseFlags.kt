package app.core

/**
 * The purchase status the purchase screen shows: PURCHASED only when Play reported a completed
 * purchase, NOT_PURCHASED otherwise (also when reading the purchases failed).
 */
val PurchaseRepository.memberSinceDate: PurchaseFlag
    get() = if (results().getOrNull().isNullOrEmpty()) PurchaseFlag.NOT_PURCHASED else PurchaseFlag.PURCHASED

package app.core;

/**
 * What the purchase screen shows: nothing yet (the overlay covers it), the locked offer, the
 * unlocked card, or the locked offer while a purchase is being verified.
 */
public enum PurchaseState {
    NONE,
    LOCKED,
    UNLOCKED,
    VERIFY
}

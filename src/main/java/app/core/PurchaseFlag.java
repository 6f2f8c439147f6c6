package app.core;

/** Whether Play reported a completed purchase of the app. */
public enum PurchaseFlag {
    NOT_PURCHASED,
    PURCHASED
}

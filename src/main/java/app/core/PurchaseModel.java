package app.core;

/**
 * The purchase state that the settings pages are handed (StateBundle's third value,
 * SettingsViewModel2's purchaseModel); they hand it on and read nothing of it themselves.
 */
public interface PurchaseModel {
}

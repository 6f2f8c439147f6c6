package app.core;

/**
 * The purchase screens' manager that the settings' first page is handed (SettingsDependencies'
 * purchaseUi); the page hands it on and reads nothing of it itself.
 */
public interface PurchaseUiManager {
}

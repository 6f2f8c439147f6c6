package app.core;

/**
 * The time zone provider as the dependency module resolves it; ServiceFactory's services hold
 * it; StateBundle keeps it as its purchase model.
 */
public interface TimeZoneProvider extends PurchaseModel {
}

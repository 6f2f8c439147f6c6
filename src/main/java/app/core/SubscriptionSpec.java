package app.core;

/**
 * The subscription side of the app as bound on its definition in the injector
 * (SubscriptionSpecImpl); users resolve it by this type.
 */
public interface SubscriptionSpec {
}

package app.core;

/**
 * The object behind SubscriptionSpec: the dependency module registers it and binds it to that type.
 */
public final class SubscriptionSpecImpl implements SubscriptionSpec {
}

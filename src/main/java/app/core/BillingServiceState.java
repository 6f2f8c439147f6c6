package app.core;

/** The billing service's state, as the dependency module registers it (ValueProvider(5)). */
public final class BillingServiceState {
}

package app.core;

/**
 * The purchase side of the app as the dependency graph hands it out; its implementation is
 * {@link BillingClientHolder}, which callers cast it to.
 */
public interface PurchaseRouter {
}

package app.core;

/**
 * The purchase side of the app as the dependency graph hands it out; its implementation is
 * {@link BillingClientHolder}, which callers cast it to.
 */
public interface PurchaseRouter {
    /** A new holder of the Pro purchase page's rows (a LiveData of ListItems), empty until the page fills it. */
    Object createItems();

    /** The Pro product as a sheet offers it at placement (4: the paywall); withMessage adds the line under its title. */
    ProductOffer queryProduct(int placement, boolean withMessage);
}

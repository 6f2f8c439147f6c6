package app.core;

public final class ActionHandler extends ActionBase {
    /** The item source, purchase router and preferences of the module's form; null in a message builder. */
    public ItemSource items;
    public PurchaseRouter purchaseRouter;
    public Preferences preferences;

    public ActionHandler(Message2 message2) {
        super(message2);
    }

    /**
     * The module's form (ComponentFactory2 case 18): the item sheet's action handler, with the
     * item source, the purchase router and the preferences its actions use; it builds no message.
     */
    public ActionHandler(ItemSource items, PurchaseRouter purchaseRouter, Preferences preferences) {
        super(null);
        this.items = items;
        this.purchaseRouter = purchaseRouter;
        this.preferences = preferences;
    }

    public final void performAction(int action) {
        // State is checked before the target is cast and used.
        checkState();
        RequestFactory.applyRequest((RequestFactory) this.target, action);
    }
}

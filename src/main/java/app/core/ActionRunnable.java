package app.core;

/** A runnable that runs the action its id picks on its target. */
public final class ActionRunnable implements Runnable {
    public final int id;
    public final Object target;

    public ActionRunnable(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public void run() {
        switch (id) {
            case 7:
                // Sets up the billing client: connects to Play and asks it for the purchases.
                ((BillingClientHolder) target).handlePurchase(null, 1);
                return;
            default:
                throw new IllegalStateException("No action " + id);
        }
    }
}

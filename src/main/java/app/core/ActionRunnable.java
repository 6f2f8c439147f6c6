package app.core;

import android.content.Context;

import androidx.media3.common.util.NetworkTypeObserver;

/** A runnable that runs the action its id picks on its target. */
public final class ActionRunnable implements Runnable {
    public final int id;
    public final Object target;
    /** What the action works with beside its target (a context for 6); null for 7. */
    public final Object payload;

    public ActionRunnable(int id, Object target) {
        this(target, id, null);
    }

    public ActionRunnable(Object target, int id, Object payload) {
        this.id = id;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (id) {
            case 6:
                // Starts watching the network type: each change is set on the dispatcher, which
                // tells its listeners.
                NetworkTypeObserver.getInstance((Context) payload).register((LongPressDispatcher) target);
                return;
            case 7:
                // Sets up the billing client: connects to Play and asks it for the purchases.
                ((BillingClientHolder) target).handlePurchase(null, 1);
                return;
            default:
                throw new IllegalStateException("No action " + id);
        }
    }
}

package app.core;

import android.content.Context;
import android.view.View;

/**
 * The host of a purchase screen's presenter: its context, its load state, and the item view it
 * shows now.
 */
public abstract class PresenterHost {
    public final Context context;
    public final PurchaseLoadState state;
    public View currentItem;
    /** The screen the presenter's work runs for (its lifecycle bounds that work). */
    public androidx.lifecycle.LifecycleOwner owner;

    protected PresenterHost(Context context, PurchaseLoadState state) {
        this.context = context;
        this.state = state;
    }

    /** Marks the host as loading while the purchase state is updated, and shows it. */
    public void update() {
        state.loading = true;
        state.refresh();
    }

    /** Marks the update as finished, and shows the screen for it. */
    public void release() {
        state.loading = false;
        state.refresh();
    }
}

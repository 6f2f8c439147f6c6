package app.core;

import android.content.Context;

/** A presenter host shown as a dialog; its rows hand their actions on (case 8 of {@link ViewActionHandler}). */
public abstract class PresenterDialog extends PresenterHost {

    protected PresenterDialog(Context context, PurchaseLoadState state) {
        super(context, state);
    }
}

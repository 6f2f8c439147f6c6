package app.core;

import android.app.Activity;

import kotlin.Unit;

/**
 * The confirm button of the invite gift dialog: asks Play again for the purchases, where the gift
 * shows once it is granted.
 */
public final class PurchaseAction implements Function1Like {
    public final BillingClientHolder billing;
    public final Payload payload;

    public PurchaseAction(BillingClientHolder billing, Payload payload, kotlin.coroutines.Continuation continuation) {
        this.billing = billing;
        this.payload = payload;
    }

    @Override
    public Object invoke(Object sheet) {
        android.content.Context context = ((ChoiceSheet) sheet).context;
        billing.load(context instanceof Activity ? (Activity) context : null);
        return Unit.INSTANCE;
    }
}

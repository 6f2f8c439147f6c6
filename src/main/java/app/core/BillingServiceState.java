/*
 * Finds the in-app purchases that Play reports bought but not yet acknowledged, then acknowledges
 * them one at a time through billingClient and returns the acknowledged ones. billingClient has to
 * be set before execute runs. execute is a hand-written suspend state machine. presenceBits is its
 * step: 0 queries, 1 starts the queue and 2 acknowledges. Its PendingValue frame carries the queue
 * and the result list across each suspension.
 */
package app.core;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.List;

import dralalio.launcher.util.exception.BrException;
import kotlin.ResultKt;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** The billing service's state, as the dependency module registers it (ValueProvider(5)). */
public final class BillingServiceState {
    /** The client that the service's calls go through, once it is connected. */
    public BillingClient billingClient;

    /**
     * Acknowledges the in-app purchases that Play reports bought and not yet acknowledged (Play
     * takes back what stays unacknowledged), one after the other, and returns those it
     * acknowledged; an answer other than OK throws {@link BrException}. A suspend function: its
     * saved state is a {@link PendingValue}, which keeps the purchases still to acknowledge.
     */
    public Object execute(ContinuationBase continuation) {
        PendingValue frame;
        // A frame with its sign bit set is the one being resumed, so clearing the bit recovers its
        // step. Any other continuation is wrapped in a fresh frame.
        if (continuation instanceof PendingValue && (((PendingValue) continuation).presenceBits & Integer.MIN_VALUE) != 0) {
            frame = (PendingValue) continuation;
            frame.presenceBits -= Integer.MIN_VALUE;
        } else {
            frame = new PendingValue(this, continuation);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (frame.presenceBits == 0) {
            ResultKt.throwOnFailure(frame.value);
            frame.presenceBits = 1;
            // getOrThrow returns COROUTINE_SUSPENDED while the callback has not answered yet;
            // otherwise it returns the answer at once or throws the failure.
            SafeContinuation<Object> answer = new SafeContinuation<>(IntrinsicsKt.intercepted(frame));
            billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.INAPP).build(), (result, purchases) -> {
                if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    answer.resumeWith(ResultKt.createFailure(new BrException(result.getResponseCode(), result.getDebugMessage())));
                    return;
                }
                List<Purchase> open = new ArrayList<>();
                for (Purchase purchase : purchases) {
                    // For example, among a pending purchase, an acknowledged bought one and an
                    // unacknowledged bought one, only the last is kept.
                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged()) {
                        open.add(purchase);
                    }
                }
                answer.resumeWith(open);
            });
            Object found = answer.getOrThrow();
            // On resumption the frame re-enters at step 1, with value holding the open list.
            if (found == suspended) {
                return suspended;
            }
            frame.value = found;
        } else if (frame.presenceBits != 1 && frame.presenceBits != 2) {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // Step 1 moves the open purchases into items, which serves as a work queue. value becomes
        // the empty list of acknowledged purchases.
        if (frame.presenceBits == 1) {
            ResultKt.throwOnFailure(frame.value);
            frame.items = new ArrayList<>((List) frame.value);
            frame.value = new ArrayList<Purchase>();
            frame.presenceBits = 2;
        } else {
            // Step 2 is a resumption after an acknowledgement, and value is the same done list the
            // callback passed back.
            ResultKt.throwOnFailure(frame.value);
        }
        List<Purchase> done = (List<Purchase>) frame.value;
        while (!frame.items.isEmpty()) {
            // The purchase is taken off the queue before its call, so a resumed frame carries on
            // with the next one.
            Purchase purchase = (Purchase) frame.items.remove(0);
            SafeContinuation<Object> answer = new SafeContinuation<>(IntrinsicsKt.intercepted(frame));
            billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken()).build(), result -> {
                if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    answer.resumeWith(ResultKt.createFailure(new BrException(result.getResponseCode(), result.getDebugMessage())));
                } else {
                    done.add(purchase);
                    answer.resumeWith(done);
                }
            });
            // An answer that arrives synchronously lets the loop continue without suspending.
            Object acknowledged = answer.getOrThrow();
            if (acknowledged == suspended) {
                return suspended;
            }
        }
        // With nothing open, this is the empty list.
        return done;
    }
}

package app.core;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * A call to Play that a suspended {@link BillingClientHolder#runSuspending} waits on: once the
 * client is connected it asks for the in-app purchases, hands Play's answer to the holder's
 * purchases and resumes the waiting call with it (none where Play can't be reached or answers an
 * error).
 */
public final class PendingCall implements BillingClientStateListener, PurchasesResponseListener {
    public final BillingClientHolder holder;
    public final Continuation<Object> continuation;

    public PendingCall(BillingClientHolder holder, Continuation<Object> continuation) {
        this.holder = holder;
        this.continuation = continuation;
    }

    /** Asks Play for the purchases, connecting first where the client isn't ready. */
    public void start() {
        if (holder.client.isReady()) {
            query();
        } else {
            holder.client.startConnection(this);
        }
    }

    void query() {
        holder.client.queryPurchasesAsync(QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP).build(), this);
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            query();
        } else {
            continuation.resumeWith(Collections.emptyList());
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchases) {
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            holder.purchases.postValue(purchases);
            continuation.resumeWith(purchases);
        } else {
            continuation.resumeWith(Collections.emptyList());
        }
    }
}

package app.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.Collections;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.IntConsumer;

import dralalio.launcher.R;
import kotlin.ResultKt;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * The app's side of Google Play billing: {@link #purchases} holds the in-app purchases that Play
 * last reported, empty until Play answers (so nothing counts as bought before that).
 */
public class BillingClientHolder implements PurchaseRouter, ConfigSource {

    public final Context context;
    public final MutableLiveData<List<Purchase>> purchases = new MutableLiveData<>(Collections.emptyList());
    public BillingClient client;
    /** The main thread's handler, where the billing client is set up and called. */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public BillingClientHolder(Context context) {
        this.context = context;
    }

    /**
     * Asks Play again for the purchases (the "pro" and external-purchase deep links). The call
     * has the shape of a Kotlin default-argument bridge: the deep links give no purchase (null,
     * bit 1 of mask set), and the answer replaces {@link #purchases} either way.
     */
    public void handlePurchase(Purchase purchase, int mask) {
        ensureClient();
        if (client.isReady()) {
            queryPurchases();
            return;
        }
        client.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    queryPurchases();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    void ensureClient() {
        if (client == null) {
            client = BillingClient.newBuilder(context)
                    .setListener((result, updated) -> queryPurchases())
                    .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                    .build();
        }
    }

    /** The pro state: unlocked while Play reports a purchase that is paid for. */
    @Override
    public Config getConfig() {
        List<Purchase> list = purchases.getValue();
        boolean paid = false;
        if (list != null) {
            for (Purchase purchase : list) {
                paid |= purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED;
            }
        }
        return new Config(paid);
    }

    /**
     * The pro product as an offer shows it (its store details are not asked for here: details is
     * null); withSubtitle adds the line under its title. placement is where it is offered (1: the Pro page, 2: the
     * home widget sheet).
     */
    public ProductInfo getProduct(int placement, boolean withSubtitle) {
        return new ProductInfo(null, context.getString(R.string.pro_product_title),
                withSubtitle ? context.getString(R.string.pro_product_subtitle) : null);
    }

    @Override
    public ProductOffer queryProduct(int placement, boolean withMessage) {
        return new ProductOffer(context, getProduct(placement, withMessage));
    }

    /** The Pro product's id in the store: the lifetime licence. */
    public static final String PRO_PRODUCT_ID = "lifetime";

    @Override
    public Object createItems() {
        return new MutableLiveData<List<ListItem>>(Collections.emptyList());
    }

    /**
     * Starts Play's purchase flow of product from activity: connects to Play, asks for the
     * product's store details where it has none, and launches the flow; Play's answer comes back as
     * the purchases. Where Play can't start it, onFailed gets the response code on the main thread.
     */
    public void purchase(Activity activity, ProductInfo product, IntConsumer onFailed) {
        ensureClient();
        if (client.isReady()) {
            launch(activity, product, onFailed);
            return;
        }
        client.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    launch(activity, product, onFailed);
                } else {
                    handler.post(() -> onFailed.accept(result.getResponseCode()));
                }
            }

            /** The setup already answered; the next purchase connects again. */
            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    void launch(Activity activity, ProductInfo product, IntConsumer onFailed) {
        if (product.details != null) {
            BillingFlowParams params = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(Collections.singletonList(
                            BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(product.details).build()))
                    .build();
            handler.post(() -> {
                int code = client.launchBillingFlow(activity, params).getResponseCode();
                if (code != BillingClient.BillingResponseCode.OK) {
                    onFailed.accept(code);
                }
            });
            return;
        }
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                .setProductList(Collections.singletonList(QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(PRO_PRODUCT_ID).setProductType(BillingClient.ProductType.INAPP).build()))
                .build();
        client.queryProductDetailsAsync(params, (result, list) -> {
            if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || list.isEmpty()) {
                handler.post(() -> onFailed.accept(result.getResponseCode() != BillingClient.BillingResponseCode.OK
                        ? result.getResponseCode() : BillingClient.BillingResponseCode.ITEM_UNAVAILABLE));
                return;
            }
            ProductDetails details = list.get(0);
            launch(activity, new ProductInfo(details, product.title, product.subtitle), onFailed);
        });
    }

    /**
     * Asks Play for the store details of the licences types (the lifetime one a one-time product, the
     * yearly one a subscription, each under its serial name); done gets those Play gives, none where
     * Play can't be reached.
     */
    public void queryOffers(List<ProLicenseType> types, Consumer<List<ProductDetails>> done) {
        ensureClient();
        if (client.isReady()) {
            queryDetails(types, 0, new ArrayList<>(), done);
            return;
        }
        client.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    queryDetails(types, 0, new ArrayList<>(), done);
                } else {
                    done.accept(Collections.emptyList());
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    private void queryDetails(List<ProLicenseType> types, int index, List<ProductDetails> found, Consumer<List<ProductDetails>> done) {
        if (index == types.size()) {
            done.accept(found);
            return;
        }
        ProLicenseType type = types.get(index);
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                .setProductList(Collections.singletonList(QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(type == ProLicenseType.LIFETIME ? PRO_PRODUCT_ID : "yearly")
                        .setProductType(type == ProLicenseType.LIFETIME ? BillingClient.ProductType.INAPP : BillingClient.ProductType.SUBS)
                        .build()))
                .build();
        client.queryProductDetailsAsync(params, (result, list) -> {
            found.addAll(list);
            queryDetails(types, index + 1, found, done);
        });
    }

    /** Loads the purchases again for the Pro page of activity. */
    public void load(Activity activity) {
        handlePurchase(null, 1);
    }

    void queryPurchases() {
        QueryPurchasesParams params = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP)
                .build();
        client.queryPurchasesAsync(params, (result, list) -> {
            if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                purchases.postValue(list);
            }
        });
    }

    /**
     * Asks Play again for the purchases for the Pro page of activity and waits for the answer,
     * which replaces {@link #purchases} and is returned (none where Play can't be reached). A
     * suspend function: its saved state is a {@link SuspendingContinuation}, which keeps the activity
     * and the {@link PendingCall} waited on.
     */
    public Object runSuspending(ResourceText activity, ContinuationBase continuation) {
        SuspendingContinuation frame;
        if (continuation instanceof SuspendingContinuation
                && (((SuspendingContinuation) continuation).state & Integer.MIN_VALUE) != 0) {
            frame = (SuspendingContinuation) continuation;
            frame.state -= Integer.MIN_VALUE;
        } else {
            frame = new SuspendingContinuation(this, continuation);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (frame.state) {
            case 0: {
                ResultKt.throwOnFailure(frame.result);
                frame.flow = activity;
                frame.state = 1;
                ensureClient();
                SafeContinuation<Object> answer = new SafeContinuation<>(IntrinsicsKt.intercepted(frame));
                frame.caller = new PendingCall(this, answer);
                frame.caller.start();
                Object purchases = answer.getOrThrow();
                if (purchases == suspended) {
                    return suspended;
                }
                return purchases;
            }
            case 1:
                ResultKt.throwOnFailure(frame.result);
                return frame.result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}

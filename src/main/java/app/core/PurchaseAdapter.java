/*
 * Presents a billing Purchase as ProfileInfo by mapping each profile field onto a purchase value.
 * The token serves as the display name, product ids as the email, the order id as the id, and
 * acknowledgement as verification. The photo URL comes from ProfileInfoFormatter describing this
 * adapter.
 */
package app.core;

import com.android.billingclient.api.Purchase;

public final class PurchaseAdapter implements ProfileInfo {

    public final Purchase purchase;

    public PurchaseAdapter(Purchase purchase) {
        this.purchase = purchase;
    }

    @Override
    public long getCreatedAt() {
        return purchase.getPurchaseTime();
    }

    @Override
    public String getDisplayName() {
        return this.purchase.getPurchaseToken();
    }

    @Override
    public String getEmail() {
        return ErrorReporter.extractPurchaseProductIds(this.purchase);
    }

    @Override
    public String getId() {
        return ErrorReporter.getOrderId(this.purchase);
    }

    @Override
    public String getPhotoUrl() {
        return ProfileInfoFormatter.describe(this);
    }

    @Override
    public boolean isVerified() {
        return this.purchase.isAcknowledged();
    }
}

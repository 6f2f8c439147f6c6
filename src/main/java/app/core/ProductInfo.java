package app.core;

import com.android.billingclient.api.ProductDetails;

import java.util.List;

/** A product of the store as the app shows it: its billing details with the title and subtitle to show. */
public final class ProductInfo {
    public final ProductDetails details;
    public final String title;
    public final String subtitle;
    /** Shows the product to the user (its Pro page). */
    public final ProductPresenter presenter = new ProductPresenter(this);

    public ProductInfo(ProductDetails details, String title, String subtitle) {
        this.details = details;
        this.title = title;
        this.subtitle = subtitle;
    }

    /** "subs" or "inapp". */
    public String getProductType() {
        return details.getProductType();
    }

    /** The offers of a subscription; null for a one-time product. */
    public List<ProductDetails.SubscriptionOfferDetails> getSubscriptionOffers() {
        return details.getSubscriptionOfferDetails();
    }
}

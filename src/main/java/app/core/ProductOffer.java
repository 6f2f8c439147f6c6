package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import dralalio.launcher.purchase.ui.PurchaseProActivity;

/**
 * The Pro product as a sheet offers it (BillingClientHolder.queryProduct): its title and the line
 * under it; buying it opens the Pro page, whose Buy starts Play's purchase flow.
 */
public final class ProductOffer {
    public final Context context;
    public final String title;
    public final String message;

    public ProductOffer(Context context, ProductInfo product) {
        this.context = context;
        this.title = product.title;
        this.message = product.subtitle;
    }

    public void purchase() {
        Intent intent = new Intent(context, PurchaseProActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}

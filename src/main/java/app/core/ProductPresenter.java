package app.core;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import dralalio.launcher.purchase.ui.PurchaseProActivity;

/** Shows a product of the store to the user from a view: opens the Pro page, which offers it. */
public final class ProductPresenter {
    public final ProductInfo product;

    public ProductPresenter(ProductInfo product) {
        this.product = product;
    }

    public void present(View view) {
        Context context = view.getContext();
        context.startActivity(new Intent(context, PurchaseProActivity.class));
    }
}

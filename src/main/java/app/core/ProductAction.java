package app.core;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import dralalio.launcher.purchase.ui.PurchaseProActivity;

/** Offers a product (kind 3: the pro product of the home widget sheet's row): opens the pro page. */
public final class ProductAction implements View.OnClickListener {
    public final int kind;
    public final ProductInfo product;

    public ProductAction(int kind, ProductInfo product) {
        this.kind = kind;
        this.product = product;
    }

    @Override
    public void onClick(View view) {
        Context context = view.getContext();
        context.startActivity(new Intent(context, PurchaseProActivity.class));
    }
}

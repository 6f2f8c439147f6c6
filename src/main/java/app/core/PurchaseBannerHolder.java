/*
 * Purchase tile whose price is always reported visible; on each bind it also shows, fills and
 * makes clickable the price view, but only when the purchase state store holds an offer.
 */
package app.core;

import android.widget.TextView;

import dralalio.launcher.purchase.ui.PurchaseProActivity;

public final class PurchaseBannerHolder extends DialogTile {
    public final boolean alwaysVisible;

    public PurchaseBannerHolder(PurchaseProActivity activity, DialogModel params, DialogCallback actions) {
        super(activity, params, actions);
        this.alwaysVisible = true;
    }

    @Override
    public final void bindView() {
        super.bindView();
        OfferState state = PurchaseStateStore.getState();
        // A missing state and a state without an offer are treated the same, leaving the price
        // view as super.bindView left it.
        Offer offer = state != null ? state.offer : null;
        if (offer != null) {
            TextView priceView = this.priceView;
            // 0 is View.VISIBLE.
            priceView.setVisibility(0);
            TileViews.bindResults(priceView, this.results);
            priceView.setText(formatPrice(offer, null));
            // The listener gets the tile, the view, the offer and a constant 3.
            priceView.setOnClickListener(new PriceClickListener(this, priceView, offer, 3));
        }
    }

    @Override
    public final boolean isPriceVisible() {
        return this.alwaysVisible;
    }
}

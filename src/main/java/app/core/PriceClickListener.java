package app.core;

import android.view.View;

/** A click on a tile's price row (kind 3: a banner's offer): starts the purchase of that offer. */
public final class PriceClickListener implements View.OnClickListener {
    public final DialogTile tile;
    public final View view;
    public final Offer offer;
    public final int kind;

    public PriceClickListener(DialogTile tile, View view, Offer offer, int kind) {
        this.tile = tile;
        this.view = view;
        this.offer = offer;
        this.kind = kind;
    }

    @Override
    public void onClick(View clicked) {
        offer.getPrice().purchase();
    }
}

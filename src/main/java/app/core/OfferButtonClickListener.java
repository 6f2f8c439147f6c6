package app.core;

import android.view.View;

/** A click on one of a tile's offers: tells the tile's callback which one (0 primary, 1 secondary). */
public final class OfferButtonClickListener implements View.OnClickListener {
    public final DialogTile tile;
    public final View view;
    public final SubscriptionModel.Link link;
    public final int index;

    public OfferButtonClickListener(DialogTile tile, View view, SubscriptionModel.Link link, int index) {
        this.tile = tile;
        this.view = view;
        this.link = link;
        this.index = index;
    }

    @Override
    public void onClick(View clicked) {
        tile.callback.onOfferChosen(tile, link, index);
    }
}

package app.core;

/** Told which offer of a subscription tile was picked (0 primary, 1 secondary). */
public interface TileCallback {
    void onOfferChosen(DialogTile tile, SubscriptionModel.Link link, int index);
}

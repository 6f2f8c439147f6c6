/*
 * Keeps the link, kind and tile from its constructor, so one class can serve several taps; on a
 * click, only kind 7 does anything.
 */
package app.core;

import android.view.View;

/** A click on a tile's offer link; kind 7 opens the link's page. */
public final class OfferClickListener implements View.OnClickListener {
    public final SubscriptionModel.Link link;
    public final int kind;
    public final DialogTile tile;

    public OfferClickListener(SubscriptionModel.Link link, int kind, DialogTile tile) {
        this.link = link;
        this.kind = kind;
        this.tile = tile;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 7:
                // The tile supplies the context the page is opened with, and the link supplies its
                // url.
                HelpLauncher.openUrl(tile.context, link.url);
                return;
            default:
                // Any other kind fails on the first tap, so a listener built with another kind
                // must not be set on a view.
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}

package app.core;

import android.view.View;

/** The holder of a view that only takes up room, such as the gap after an expanded category. */
public final class SpacerHolder extends TileViewHolder {
    public final int kind;

    public SpacerHolder(View view, int kind) {
        super(view);
        this.kind = kind;
    }

    @Override
    public void bind(Object item) {
        // A spacer's size comes from its layout: nothing of the item shows, so nothing is bound.
    }
}

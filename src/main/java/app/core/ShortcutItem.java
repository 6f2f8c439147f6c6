package app.core;

import android.view.View;

/** The holder of a shortcut row: the one tile holder that is a detail view (TileHolder.isDetailView). */
public abstract class ShortcutItem extends TileHolder {

    public ShortcutItem(ViewCallback callback, View itemView, boolean isExpandedView) {
        super(callback, itemView, isExpandedView);
    }
}

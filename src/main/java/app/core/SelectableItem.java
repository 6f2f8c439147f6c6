package app.core;

import core.Page;

/** A row of a feature sheet's choices that leads to a page of the home screen. */
public final class SelectableItem {
    public final Page page;

    public SelectableItem(Page page) {
        this.page = page;
    }
}

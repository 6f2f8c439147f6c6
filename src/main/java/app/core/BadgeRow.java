package app.core;

/**
 * The notification-dot row of a tile's dialog: the item it is for, the notification lookup of its
 * screen and the category its events are logged under.
 */
public final class BadgeRow {
    public final ItemInfo itemInfo;
    public final ListenerLookup lookup;
    public final String category;

    public BadgeRow(ItemInfo itemInfo, ListenerLookup lookup, String category) {
        this.itemInfo = itemInfo;
        this.lookup = lookup;
        this.category = category;
    }
}

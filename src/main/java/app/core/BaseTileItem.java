package app.core;

/**
 * An item of the pro purchase page's list: the section it belongs to and its place (area) in it.
 * Its layout resource is the view type its holder is made for.
 */
public abstract class BaseTileItem implements ListItem {
    public final ItemType type;
    public final int area;

    public BaseTileItem(ItemType type, int area) {
        this.type = type;
        this.area = area;
    }

    /** The layout resource of the item's row. */
    public abstract int getLayout();

    /** Whether other is the same row as this item (the list's diffing). */
    public abstract boolean isSameItem(Object other);
}

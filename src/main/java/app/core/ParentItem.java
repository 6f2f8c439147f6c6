package app.core;

/** A long press on an item that a parent's pop-up shows: the item and the parent. */
public final class ParentItem implements ClickEvent {
    public final BaseIconLoader item;
    public final BaseIconLoader parentItem;

    public ParentItem(BaseIconLoader item, BaseIconLoader parentItem) {
        this.item = item;
        this.parentItem = parentItem;
    }

    @Override
    public BaseIconLoader getItem() {
        return item;
    }
}

package app.core;

/** A click on a view of a home list item; its owner is the list's adapter. */
public final class ListClickEvent implements ClickEvent {
    public final ItemAdapter owner;
    /** The list item clicked. */
    public final Object clicked;

    public ListClickEvent(ItemAdapter owner, Object clicked) {
        this.owner = owner;
        this.clicked = clicked;
    }

    /** The clicked item as an item of the launcher's model; null for a card, which is none. */
    @Override
    public BaseIconLoader getItem() {
        return clicked instanceof BaseIconLoader ? (BaseIconLoader) clicked : null;
    }
}

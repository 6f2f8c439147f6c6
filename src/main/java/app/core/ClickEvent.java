package app.core;

/**
 * What a long press or a details request was made on: the item, and by the event's kind where it
 * was made (a parent's pop-up, the floating button, or the item's own tile, which is the item).
 */
public interface ClickEvent {
    BaseIconLoader getItem();
}

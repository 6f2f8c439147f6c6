package app.core;

/**
 * A list row that runs its listener with the row's view when clicked; a row without a listener
 * ignores clicks.
 */
public class ClickableItem {
    public final ItemClickListener clickListener;

    public ClickableItem(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }
}

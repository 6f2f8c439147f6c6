package app.core;

/**
 * A tile-list row that runs its listener with the row's view when clicked; a row without a
 * listener ignores clicks.
 */
public abstract class ClickableItem extends DiffItem {
    public final ItemClickListener clickListener;

    protected ClickableItem(SortIndex sortIndex, ItemClickListener clickListener) {
        super(sortIndex);
        this.clickListener = clickListener;
    }
}

package app.core;

/**
 * Callbacks through which a list decides whether items may move or be selected and reports clicks,
 * selection changes and clearing.
 */
public interface SelectionCallback {
    boolean canMove(int i, int i2);

    ListItemBase findViewHolder(ViewHolderItem viewHolderItem);

    boolean isHolderSelectable(ListItemBase listItemBase);

    void onItemClicked(SpanProvider spanProvider);

    void onItemDeselected(SpanProvider spanProvider);

    boolean onItemSelected(SpanProvider spanProvider, int i);

    void onSelectionChanged();

    void onSelectionCleared();
}

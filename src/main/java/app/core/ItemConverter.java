package app.core;

/**
 * Turns an app row of a list page into the row its list shows. The list keeps each app as the
 * ItemRow that holds it (ScrollToItemContinuation finds an app's position by that row), so the
 * row is shown as it was built.
 */
public final class ItemConverter {

    public ListItemBase convert(ItemRow row) {
        return row;
    }
}

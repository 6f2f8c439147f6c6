/*
 * List item for one sheet tile. It orders by index, and a diffing list treats its content as
 * unchanged when index and selection both match.
 */
package app.core;

import dralalio.launcher.R;

public final class SheetTileItem extends DiffItem implements Comparable<SheetTileItem> {
    public final int index;
    public final Integer selection;
    public final int spanCount;
    public final SheetTileListener callback;

    public SheetTileItem(final int index,
                         final Integer selection,
                         final int spanCount,
                         final SheetTileListener callback) {
        super(null);
        this.index = index;
        this.selection = selection;
        this.spanCount = spanCount;
        this.callback = callback;
    }

    /**
     * Mutable, and not used by compareTo or isContentSameAs, so changing it never marks the
     * content as changed.
     */
    public int selectedIndex;

    /** Sheet tiles sort by their index. */
    @Override
    public final int compareTo(SheetTileItem other) {
        return Integer.compare(index, other.index);
    }

    @Override
    public final int getLayoutResource() {
        return R.layout.dialog_sheet_tile_no_selection_indicator;
    }

    @Override
    public final boolean matchesContent(final Object other) {
        // A non-DiffItem argument throws ClassCastException. Null passes the cast but fails the
        // instanceof test, so the result is false.
        return isContentSameAs((DiffItem) other);
    }

    @Override
    public final boolean isContentSameAs(final DiffItem other) {
        if (other instanceof SheetTileItem) {
            final var otherTyped = (SheetTileItem) other;
            // spanCount and callback are ignored. For example, index 3 with selection 1 matches
            // another index 3 with selection 1 whatever their span counts.
            if (this.index == otherTyped.index && Objects2.areEqual(this.selection, otherTyped.selection)) {
                return true;
            }
        }
        return false;
    }
}

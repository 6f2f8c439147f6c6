/*
 * A list entry that inflates the tile divider layout and prints as "Divider()".
 */
package app.core;

import dralalio.launcher.R;

public final class DividerItem extends OrderedItem {

    @Override
    public final int getLayoutResId() {
        return R.layout.dialog_sheet_tile_divider;
    }

    @Override
    public final String toString() {
        return "Divider()";
    }

    public DividerItem(int i) {
        super(i);
    }
}

package app.core;

import dralalio.launcher.R;

/** An empty row of a tile sheet's list that keeps the rows around it apart; id tells spacers apart. */
public final class SpacerItemType extends DiffItem implements ListItem {
    public final int id;

    public SpacerItemType(int id) {
        super(null);
        this.id = id;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_sheet_spacer;
    }

    @Override
    public boolean isContentSameAs(DiffItem other) {
        return other instanceof SpacerItemType && ((SpacerItemType) other).id == id;
    }
}

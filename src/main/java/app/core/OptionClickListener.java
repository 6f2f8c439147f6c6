package app.core;

import android.view.View;

/** A tap on the item options sheet's header: on its icon (kind 0) changes the icon, on its title (kind 1) renames the item. */
public final class OptionClickListener implements View.OnClickListener {
    public final ItemOptionsSheet sheet;
    public final int kind;

    public OptionClickListener(ItemOptionsSheet sheet, int kind) {
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            sheet.presenter.changeIcon();
        } else {
            sheet.presenter.rename();
        }
    }
}

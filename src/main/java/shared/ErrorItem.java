package shared;

import android.view.View;

import app.core.DiffItem;
import dralalio.launcher.R;

/**
 * The tile the wallpaper collection shows in place of the list when the server cannot be reached;
 * tapping it runs its action. There is only ever one, so any two are the same item.
 */
public final class ErrorItem extends DiffItem {
    public final View.OnClickListener action;

    public ErrorItem(View.OnClickListener action) {
        super(null);
        this.action = action;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.wallpaper_collection_text_card;
    }

    @Override
    public boolean areItemsTheSame(DiffItem other) {
        return other instanceof ErrorItem;
    }
}

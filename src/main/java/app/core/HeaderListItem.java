package app.core;

import android.widget.TextView;

/** A section header of the list (the app drawer's "All apps"); it takes no focus. */
public class HeaderListItem extends ListItemBase {
    public static final int VIEW_TYPE = 0;

    public final CharSequence title;

    public HeaderListItem(CharSequence title, long id) {
        super(0, id);
        this.title = title;
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }

    @Override
    public void bind(TileHolder holder) {
        ((TextView) holder.itemView).setText(title);
    }

    @Override
    public boolean isContentSame(ListItemBase other) {
        return super.isContentSame(other) && Objects2.areEqual(((HeaderListItem) other).title, title);
    }
}

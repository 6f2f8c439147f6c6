package app.core;

import android.widget.TextView;

/**
 * The header row of a section of a list page: it shows the section's label and is listed under
 * that section, so the scrollbar opens the section at the header.
 */
public final class ItemTitle extends ListItemBase {
    public final CacheProvider headerKey;

    public ItemTitle(CacheProvider headerKey) {
        super(0, IdCounter.nextId(headerKey));
        this.headerKey = headerKey;
    }

    @Override
    public CacheProvider getKey() {
        return headerKey;
    }

    @Override
    public int getViewType() {
        return HeaderListItem.VIEW_TYPE;
    }

    @Override
    public void bind(TileHolder holder) {
        ((TextView) holder.itemView).setText(headerKey.getLabel());
    }

    @Override
    public boolean isContentSame(ListItemBase other) {
        return super.isContentSame(other) && Objects2.areEqual(((ItemTitle) other).headerKey, headerKey);
    }
}

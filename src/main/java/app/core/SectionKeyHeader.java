package app.core;

import android.widget.TextView;

/**
 * The header a SectionedListBuilder puts before each new section: shows the section key's label
 * in the list's header row.
 */
public final class SectionKeyHeader extends ListItemBase {
    public final CacheProvider key;

    public SectionKeyHeader(CacheProvider key) {
        super(0, IdCounter.nextId(key));
        this.key = key;
    }

    @Override
    public CacheProvider getKey() {
        return this.key;
    }

    @Override
    public int getViewType() {
        return HeaderListItem.VIEW_TYPE;
    }

    @Override
    public void bind(TileHolder holder) {
        ((TextView) holder.itemView).setText(this.key.getLabel());
    }

    @Override
    public boolean isContentSame(ListItemBase other) {
        return super.isContentSame(other) && Objects2.areEqual(((SectionKeyHeader) other).key, this.key);
    }
}

package app.core;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

/**
 * The DiffUtil callback between two lists of ListItemBase (kind 17, the navigator's list):
 * items are the same when their ids are, contents when isContentSame says so. With payloads on,
 * a changed item carries its new item as the payload.
 */
public final class ItemListDiff extends DiffUtil.Callback {
    public final int kind;
    public final List oldItems;
    public final List newItems;
    public final boolean withPayloads;

    public ItemListDiff(int kind, List oldItems, List newItems, boolean withPayloads) {
        this.kind = kind;
        this.oldItems = oldItems;
        this.newItems = newItems;
        this.withPayloads = withPayloads;
    }

    @Override
    public int getOldListSize() {
        return oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    @Override
    public boolean areItemsTheSame(int oldPosition, int newPosition) {
        return ((ListItemBase) oldItems.get(oldPosition)).id == ((ListItemBase) newItems.get(newPosition)).id;
    }

    @Override
    public boolean areContentsTheSame(int oldPosition, int newPosition) {
        ListItemBase oldItem = (ListItemBase) oldItems.get(oldPosition);
        ListItemBase newItem = (ListItemBase) newItems.get(newPosition);
        return oldItem.getClass() == newItem.getClass() && newItem.isContentSame(oldItem);
    }

    @Override
    public Object getChangePayload(int oldPosition, int newPosition) {
        return withPayloads ? newItems.get(newPosition) : null;
    }
}

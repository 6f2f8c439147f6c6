package app.core;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

/**
 * The adapter of the home list: its items (label) are ListItemBase, its holders come from the
 * ViewHolderFactory. Changes are told through observable, which holds the list's observers.
 */
public class ItemAdapter extends RecyclerView.Adapter<ViewHolderItem> implements ListUpdateCallback, ClickContext {
    public final ItemCallbacks owner;
    public final PreviewRenderer previewRenderer;
    public final DialogListener dialogListener;
    public final ScreenHost host;
    public final RenderGoalHandle renderGoalHandle;
    public final AdapterObservable observable = new AdapterObservable();
    /** The items shown, in order. */
    public List label = Collections.emptyList();
    /** Set by the ViewHolderFactory made for this adapter. */
    public ViewHolderFactory viewHolderFactory;
    /** The list that shows the items; null while none does. */
    public RecyclerView attachedView;

    public ItemAdapter(ItemCallbacks owner, PreviewRenderer previewRenderer, DialogListener dialogListener, ScreenHost host, RenderGoalHandle renderGoalHandle) {
        this.owner = owner;
        this.previewRenderer = previewRenderer;
        this.dialogListener = dialogListener;
        this.host = host;
        this.renderGoalHandle = renderGoalHandle;
        setHasStableIds(true);
    }

    // The list's observers are kept in observable, so the navigator's notify calls reach them.
    @Override
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        observable.registerObserver(observer);
    }

    @Override
    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        observable.unregisterObserver(observer);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        attachedView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        if (attachedView == recyclerView) {
            attachedView = null;
        }
    }

    public ListItemBase getItem(int position) {
        return (ListItemBase) label.get(position);
    }

    @Override
    public int getItemCount() {
        return label.size();
    }

    @Override
    public long getItemId(int position) {
        return getItem(position).id;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getViewType();
    }

    @Override
    public ViewHolderItem onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewHolderFactory.create(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolderItem holder, int position) {
        getItem(position).bind((TileHolder) holder);
    }

    /** A tap on a tile: its item acts on it (an app tile launches its app). */
    public void onItemClick(TileHolder holder) {
        int position = holder.getBindingAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            getItem(position).applyTo(this, holder, holder.itemView);
        }
    }

    /** A tap on view, one of the views of a grid tile's holder: the tile acts on it. */
    public void onItemClick(TileHolder holder, View view) {
        int position = holder.getBindingAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            getItem(position).applyTo(this, holder, view);
        }
    }

    /** Told of the items launched from the list: each launch is logged (analytics). */
    public final LaunchTracker launchTracker = item -> Analytics3.logEvent(null, "launch_item");

    /** A tap on one of the controls of an item's holder (a card's buttons): the item acts on it. */
    public void onItemAction(TileHolder holder, View view) {
        int position = holder.getBindingAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            getItem(position).onAction(new ListClickEvent(this, getItem(position)), holder, view);
        }
    }

    /** A long press on view, one of the views of a grid tile's holder; true when the tile took it. */
    public boolean onItemLongClick(TileHolder holder, View view) {
        int position = holder.getBindingAdapterPosition();
        if (position != RecyclerView.NO_POSITION && getItem(position) instanceof MediaControlCard) {
            return getItem(position).onLongClick(dialogListener, holder, view);
        }
        return position != RecyclerView.NO_POSITION && getItem(position) instanceof GridTileItem
                && ((GridTileItem) getItem(position)).onItemLongClick(dialogListener, holder, view);
    }

    /** Shows items in place of the current ones, with the changes diff found between them. */
    public void applyDiff(List items, DiffUtil.DiffResult diff) {
        label = items;
        diff.dispatchUpdatesTo((ListUpdateCallback) this);
    }

    public void notifyRangeChanged(int positionStart, int itemCount) {
        observable.notifyRangeChanged(positionStart, itemCount, null);
    }

    @Override
    public void onInserted(int position, int count) {
        observable.notifyRangeInserted(position, count);
    }

    @Override
    public void onRemoved(int position, int count) {
        observable.notifyRangeRemoved(position, count);
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        observable.notifyRangeMoved(fromPosition, toPosition);
    }

    @Override
    public void onChanged(int position, int count, Object payload) {
        observable.notifyRangeChanged(position, count, payload);
    }
}

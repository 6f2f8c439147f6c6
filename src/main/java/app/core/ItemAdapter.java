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

    /** The item options sheet's adapter: its rows are ActionItems, a tap goes to onClick (row, null, view). */
    public ItemAdapter(ClickFunctionReference onClick) {
        this(null, null, null, null, null);
        this.onClick = onClick;
    }

    /** The options sheet's row tap; null for the home list. */
    public ClickFunctionReference onClick;
    /** The list the options sheet submits its rows to: the adapter itself. */
    public final ItemAdapter items = this;

    /** Shows the options sheet's rows in place of the current ones. */
    public void submitList(List list) {
        int removed = label.size();
        label = list;
        observable.notifyRangeRemoved(0, removed);
        observable.notifyRangeInserted(0, list.size());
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
        if (onClick != null) {
            return ((ActionItem) label.get(position)).id;
        }
        return getItem(position).id;
    }

    @Override
    public int getItemViewType(int position) {
        if (onClick != null) {
            return ((ActionItem) label.get(position)).getViewType();
        }
        return getItem(position).getViewType();
    }

    @Override
    public ViewHolderItem onCreateViewHolder(ViewGroup parent, int viewType) {
        if (onClick != null) {
            return ActionItem.createHolder(parent, viewType);
        }
        return viewHolderFactory.create(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolderItem holder, int position) {
        if (onClick != null) {
            ((ActionItem) label.get(position)).bind((TileHolder) holder, onClick);
            return;
        }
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
    public final LaunchTracker launchTracker = item -> Analytics3.logEvent((android.content.Context) null, "launch_item");

    /** A tap on one of the controls of an item's holder (a card's buttons): the item acts on it. */
    public void onItemAction(TileHolder holder, View view) {
        int position = holder.getBindingAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            getItem(position).onAction(new ListClickEvent(this, getItem(position)), holder, view);
        }
    }

    /** A long press on view, one of the views of a holder: a card or a grid tile acts on it, another tile opens its item's details; true when taken. */
    public boolean onItemLongClick(TileHolder holder, View view) {
        int position = holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return false;
        }
        if (getItem(position) instanceof MediaControlCard) {
            return getItem(position).onLongClick(dialogListener, holder, view);
        }
        if (getItem(position) instanceof GridTileItem) {
            return ((GridTileItem) getItem(position)).onItemLongClick(dialogListener, holder, view);
        }
        // Any other tile (an app's) opens its item's details sheet.
        ClickEvent event = getItem(position).getClickEvent();
        if (event == null) {
            return false;
        }
        dialogListener.onEvent(event);
        return true;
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

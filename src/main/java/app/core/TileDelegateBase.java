package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * A list adapter of {@link DiffItem}s: an item's view type is its layout resource, a holder is
 * made from that layout by {@link #onCreateViewHolder(View, int)}, and a new list is diffed
 * against the one shown (same item by {@link DiffItem#matchesItem}, same content by
 * {@link DiffItem#matchesContent}).
 */
public abstract class TileDelegateBase<T> extends RecyclerView.Adapter<TileViewHolder> {
    private static final DiffUtil.ItemCallback<Object> DIFF = new DiffUtil.ItemCallback<Object>() {
        @Override
        public boolean areItemsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
            return ((DiffItem) oldItem).matchesItem(newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
            return ((DiffItem) oldItem).matchesContent(newItem);
        }
    };

    /** The class of the items (or holders) the adapter is made for. */
    public final Class<T> type;
    private final AsyncListDiffer<Object> differ = new AsyncListDiffer<>(this, DIFF);

    /** The list the adapter is attached to, null while it is attached to none. */
    private RecyclerView attachedTo;

    protected TileDelegateBase(Class<T> type) {
        this.type = type;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        attachedTo = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        attachedTo = null;
    }

    /** The context the items are shown in: that of the list the adapter is attached to (null before). */
    public Context provideContext() {
        RecyclerView list = attachedTo;
        return list == null ? null : list.getContext();
    }

    /** The holder of a freshly inflated item view of the given type (a layout resource). */
    public abstract TileViewHolder onCreateViewHolder(View view, int viewType);

    @NonNull
    @Override
    public final TileViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return onCreateViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull TileViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    @Override
    public int getItemViewType(int position) {
        return ((DiffItem) getItem(position)).getLayoutResource();
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    public Object getItem(int position) {
        return differ.getCurrentList().get(position);
    }

    /** Shows the items: the change from the shown list is worked out and animated. */
    public void refreshItems(List items) {
        differ.submitList(items);
    }

    /** A tap on the holder's view calls the listener with the view and the item bound there. */
    public void attachClickListener(RecyclerView.ViewHolder holder, View view, BinaryCallback listener) {
        view.setOnClickListener(clicked -> {
            int position = holder.getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                listener.invoke(clicked, getItem(position));
            }
        });
    }

    /** The same for a two-argument lambda class: a tap calls it with the view and the bound item. */
    public void register(RecyclerView.ViewHolder holder, View view, Function2 action) {
        attachClickListener(holder, view, action::invoke);
    }
}

/*
 * Abstract list adapter that subclasses complete with the item count, view-holder creation and
 * binding. Optional hooks for attach, detach, recycle, item view type and item ID default to
 * no-ops, 0 or -1. Change notifications go to a single AdapterObservable, and stable IDs may be
 * switched on only while that observable has no observers.
 */
package app.core;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class RecyclerAdapter {
    public final AdapterObservable observable = new AdapterObservable();
    public boolean hasStableIds = false;
    public final int stateRestorePolicy;

    public RecyclerAdapter() {
        stateRestorePolicy = 1;
    }

    public abstract int getItemCount();

    public void onViewAttached(ViewHolderItem holder) {
    }

    public void onViewDetached(ViewHolderItem holder) {
    }

    public abstract void onBindViewHolder(ViewHolderItem holder, int position);

    public abstract ViewHolderItem onCreateViewHolder(ViewGroup parent, int viewType);

    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * This variant ignores the payloads and falls back to a full bind of the position.
     */
    public void onBindViewHolder(ViewHolderItem holder, int position, List payloads) {
        onBindViewHolder(holder, position);
    }

    public void onViewRecycled(ViewHolderItem holder) {
    }

    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    }

    public long getItemId(int position) {
        // Returns -1 unless a subclass overrides it.
        return -1;
    }

    public final void notifyItemRangeChanged(int positionStart, int itemCount) {
        this.observable.onItemRangeChanged(positionStart, itemCount, null);
    }

    /**
     * The flag can only be set to true here. Calling this after an observer has registered throws
     * IllegalStateException.
     */
    public final void setHasStableIds() {
        if (this.observable.hasObservers()) {
            throw new IllegalStateException("Cannot change whether this adapter has stable IDs while the adapter has registered observers.");
        }
        this.hasStableIds = true;
    }

    /**
     * A single-item change is sent as a range of length 1 with a null payload, so position 5
     * notifies the range (5, 1).
     */
    public final void notifyItemChanged(int position) {
        this.observable.onItemRangeChanged(position, 1, null);
    }
}

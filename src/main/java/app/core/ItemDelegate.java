package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Makes the view holders of one kind of list item (itemClass): the view is inflated in the
 * delegate's context from the item's layout, and the holder made for it.
 */
public abstract class ItemDelegate {
    public final Class<?> itemClass;

    public ItemDelegate(Class<?> itemClass) {
        this.itemClass = itemClass;
    }

    public abstract Context getContext();

    /** The holder of view; orientation is the list's (RecyclerView.VERTICAL or HORIZONTAL). */
    public abstract RecyclerView.ViewHolder createViewHolder(View view, int orientation);

    /** The holder of a new view of layoutId, made to go into parent (a vertical list). */
    public RecyclerView.ViewHolder create(ViewGroup parent, int layoutId) {
        View view = LayoutInflater.from(getContext()).inflate(layoutId, parent, false);
        return createViewHolder(view, RecyclerView.VERTICAL);
    }
}

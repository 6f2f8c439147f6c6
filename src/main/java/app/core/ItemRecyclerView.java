package app.core;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/** The home screen's list (R.id.recycler_view); its holders are the adapter's ViewHolderItems. */
public class ItemRecyclerView extends RecyclerView {

    public ItemRecyclerView(Context context) {
        super(context);
    }

    public ItemRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The holder bound at the adapter position, or null when none is laid out there. */
    public ViewHolderItem findViewHolderAt(int position) {
        ViewHolder holder = findViewHolderForAdapterPosition(position);
        return holder instanceof ViewHolderItem ? (ViewHolderItem) holder : null;
    }
}

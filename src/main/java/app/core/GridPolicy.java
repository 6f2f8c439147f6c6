package app.core;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

/**
 * What may be dragged in a grid of holders and where it may go, as an ItemTouchHelper callback: a
 * holder with a place in its adapter is dragged in any direction; a move onto another cell (x is
 * the column, y the row) is taken and handed to the adapter where it follows list updates.
 * Nothing is swiped.
 */
public class GridPolicy extends ItemTouchHelper.Callback {
    public final Context context;

    public GridPolicy(Context context) {
        this.context = context;
    }

    public boolean canDrag(ViewHolderItem holder) {
        return holder.getBindingAdapterPosition() != RecyclerView.NO_POSITION;
    }

    public boolean onMove(ViewHolderItem current, ViewHolderItem target, int fromX, int fromY, int toX, int toY) {
        if (fromX == toX && fromY == toY) {
            return false;
        }
        if (current.getBindingAdapter() instanceof ListUpdateCallback) {
            ((ListUpdateCallback) current.getBindingAdapter()).onMoved(
                    current.getBindingAdapterPosition(), target.getBindingAdapterPosition());
        }
        return true;
    }

    /** Ends the drag of holder where it stands, as a cancelled touch on its list does. */
    public void cancelDrag(ViewHolderItem holder) {
        ViewParent parent = holder.itemView.getParent();
        if (parent instanceof RecyclerView) {
            long now = SystemClock.uptimeMillis();
            MotionEvent cancel = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0f, 0f, 0);
            ((RecyclerView) parent).dispatchTouchEvent(cancel);
            cancel.recycle();
        }
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof ViewHolderItem && canDrag((ViewHolderItem) viewHolder)) {
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
        }
        return 0;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        if (!(viewHolder instanceof ViewHolderItem) || !(target instanceof ViewHolderItem)) {
            return false;
        }
        int columns = recyclerView.getLayoutManager() instanceof GridLayoutManager
                ? ((GridLayoutManager) recyclerView.getLayoutManager()).getSpanCount() : 1;
        int from = viewHolder.getBindingAdapterPosition();
        int to = target.getBindingAdapterPosition();
        return onMove((ViewHolderItem) viewHolder, (ViewHolderItem) target,
                from % columns, from / columns, to % columns, to / columns);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // No swipe directions are given, so ItemTouchHelper never reports a swipe.
    }
}

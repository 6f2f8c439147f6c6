package app.core;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/** androidx ItemTouchHelper under the name HomeActivity calls: attachTo is attachToRecyclerView. */
public final class TileDragHelper extends ItemTouchHelper {

    public TileDragHelper(ItemTouchHelper.Callback callback) {
        super(callback);
    }

    public void attachTo(RecyclerView recyclerView) {
        attachToRecyclerView(recyclerView);
    }
}

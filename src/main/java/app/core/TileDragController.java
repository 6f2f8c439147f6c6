package app.core;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import core.Page;
import core.TileRepositoryImpl;

/**
 * Long-press drags of the home page's tiles: a tile dragged up or down moves in the tile order
 * (the home page lists one tile per app, in that order). Other pages' items don't move, and
 * nothing is swiped.
 */
public final class TileDragController extends ItemTouchHelper.Callback {

    public final TileRepositoryImpl tileRepository;
    public final ScreenNavigator pageController;

    public TileDragController(TileRepositoryImpl tileRepository, ScreenNavigator pageController) {
        this.tileRepository = tileRepository;
        this.pageController = pageController;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return isTile(viewHolder) ? makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) : 0;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        if (!isTile(viewHolder) || !isTile(target)) {
            return false;
        }
        tileRepository.moveTile(viewHolder.getBindingAdapterPosition(), target.getBindingAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // No swipe directions are given, so ItemTouchHelper never reports a swipe.
    }

    /** Whether the holder shows a tile of the home page's tile order. */
    private boolean isTile(RecyclerView.ViewHolder holder) {
        int position = holder.getBindingAdapterPosition();
        return pageController.currentPage() == Page.HOME && position >= 0 && position < tileRepository.tiles.size();
    }
}

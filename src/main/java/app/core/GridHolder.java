package app.core;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import core.TileRepositoryImpl;
import dralalio.launcher.scrollbar.ScrollbarHandle;
import dralalio.launcher.ui.HomeListLayoutManager;

/**
 * The home screen's tile grid (HomeActivity's TileGridController): gives the home RecyclerView
 * its layout manager and its padding from the window insets and the grid margin.
 */
public class GridHolder {

    public final AppCompatActivity activity;
    public final ItemRecyclerView recyclerView;
    public final ScrollbarHandle scrollbarHandle;
    public final TileRepositoryImpl tileRepository;
    public final GridMarginPolicy gridMarginPolicy;
    public final HomeListLayoutManager layoutManager;
    public final GridScrollTracker scrollTracker = new GridScrollTracker();
    public int statusBarHeight;
    public int bottomPadding;
    public int startInset;
    public int endInset;
    public boolean useGridMargin;
    public int gridMargin;

    public GridHolder(AppCompatActivity activity, RecyclerView recyclerView, ScrollbarHandle scrollbarHandle,
            TileRepositoryImpl tileStore, GridMarginPolicy gridMarginPolicy) {
        this.activity = activity;
        // The layout's list is an ItemRecyclerView (R.id.recycler_view).
        this.recyclerView = (ItemRecyclerView) recyclerView;
        this.scrollbarHandle = scrollbarHandle;
        this.tileRepository = tileStore;
        this.gridMarginPolicy = gridMarginPolicy;
        this.layoutManager = new HomeListLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        // Tiles scroll on under the status and navigation bars; the padding only sets where the
        // list rests.
        recyclerView.setClipToPadding(false);
        recyclerView.addOnScrollListener(scrollTracker);
        updatePadding();
    }

    /** Pads the list by the insets it was last given, plus the grid margin at the sides. */
    public void updatePadding() {
        recyclerView.setPaddingRelative(startInset + gridMargin, statusBarHeight,
                endInset + gridMargin, bottomPadding);
    }

    public void onGridMarginChanged() {
        updatePadding();
    }

    /**
     * locked true: the list is at rest and scrolls under the finger; false: the scrollbar is
     * placing it.
     */
    public void setLocked(boolean locked) {
        layoutManager.scrollbarActive = !locked;
    }
}

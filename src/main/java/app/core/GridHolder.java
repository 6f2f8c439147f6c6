package app.core;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.koin.java.KoinJavaComponent;

import core.Coroutines;
import core.TileRepositoryImpl;
import dralalio.launcher.scrollbar.ScrollbarHandle;
import dralalio.launcher.scrollbar.ScrollbarView;
import dralalio.launcher.ui.HomeListLayoutManager;

/**
 * The home screen's tile grid (HomeActivity's TileGridController): gives the home RecyclerView
 * its layout manager, its padding from the window insets and the grid margin, the navigator's
 * adapter and the tile drags, builds its scrollbar, and hands the tiles of the tile repository
 * to the navigator.
 */
public class GridHolder implements TileRepositoryImpl.Listener {

    public final AppCompatActivity activity;
    public final ItemRecyclerView recyclerView;
    public final ScrollbarView scrollView;
    public final ScrollbarHandle scrollbarHandle;
    public final TileRepositoryImpl tileRepository;
    public final ScreenNavigator pageController;
    public final GridMarginPolicy gridMarginPolicy;
    public final HomeListLayoutManager layoutManager;
    public final GridScrollTracker scrollTracker = new GridScrollTracker();
    public final TileDragHelper dragHelper;
    public final ScrollbarController scrollbarController;
    public int statusBarHeight;
    public int bottomPadding;
    public int startInset;
    public int endInset;
    public boolean useGridMargin;
    public int gridMargin;
    /** Items run edge to edge: a SpacingItemDecoration gives them no spacing. */
    public boolean isEdge;
    /** The space a SpacingItemDecoration leaves at each side of an item, in pixels. */
    public int spacing;
    /** The number of tile columns the grid lays out (the home list: one). */
    public int columnCount = 1;

    public GridHolder(AppCompatActivity activity, RecyclerView recyclerView, ScrollbarView scrollView,
            ScrollbarHandle scrollbarHandle, boolean isFirstCreate, TileRepositoryImpl tileStore,
            ScreenNavigator pageController, ItemTouchHelper.Callback dragController,
            GridMarginPolicy gridMarginPolicy, CoinConfig tileLayout, Scheduler searchRepository) {
        this.activity = activity;
        // The layout's list is an ItemRecyclerView (R.id.recycler_view).
        this.recyclerView = (ItemRecyclerView) recyclerView;
        this.scrollView = scrollView;
        this.scrollbarHandle = scrollbarHandle;
        this.tileRepository = tileStore;
        this.pageController = pageController;
        this.gridMarginPolicy = gridMarginPolicy;
        this.layoutManager = new HomeListLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        // Tiles scroll on under the status and navigation bars; the padding only sets where the
        // list rests.
        recyclerView.setClipToPadding(false);
        recyclerView.addOnScrollListener(scrollTracker);
        updatePadding();
        recyclerView.setAdapter(pageController.itemAdapter);
        this.dragHelper = new TileDragHelper(dragController);
        dragHelper.attachTo(recyclerView);
        ScrollbarDependencies scrollbar = KoinJavaComponent.get(ScrollbarDependencies.class);
        this.scrollbarController = new ScrollbarController(scrollView, scrollbarHandle, this, searchRepository,
                scrollbar.insetsState, scrollbar.haptics, scrollbar.scrollSource, tileLayout,
                new ScrollbarCallbacks(scrollbar.touchSettings, searchRepository, Coroutines.scopeOf(activity),
                        recyclerView));
        // HomeActivity's onDestroy removes the grid again.
        tileStore.listeners.add(this);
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

    @Override
    public void onTilesChanged(List<AppEntry> tiles) {
        pageController.setApps(tiles);
    }
}

package core;

import androidx.recyclerview.widget.ItemTouchHelper;

import app.core.CoinConfig;
import app.core.GridMarginPolicy;
import app.core.Scheduler;
import app.core.ScreenNavigator;

/**
 * What HomeActivity's tile grid (TileGridController) is built from beside its views, fetched
 * from the dependency module in one piece; each field goes to the constructor parameter of the
 * same name.
 */
public final class GridDependencies {

    public final TileRepositoryImpl tileStore;
    public final ScreenNavigator pageController;
    /** Moves tiles on long-press drags (TileDragController). */
    public final ItemTouchHelper.Callback dragController;
    public final GridMarginPolicy gridMarginPolicy;
    /** The home screen's theme settings (HomeSettingsThemer), whose font the scrollbar takes. */
    public final CoinConfig tileLayout;
    /** The screens' shared state, search mode among it. */
    public final Scheduler searchRepository;

    public GridDependencies(TileRepositoryImpl tileStore, ScreenNavigator pageController,
            ItemTouchHelper.Callback dragController, GridMarginPolicy gridMarginPolicy, CoinConfig tileLayout,
            Scheduler searchRepository) {
        this.tileStore = tileStore;
        this.pageController = pageController;
        this.dragController = dragController;
        this.gridMarginPolicy = gridMarginPolicy;
        this.tileLayout = tileLayout;
        this.searchRepository = searchRepository;
    }
}

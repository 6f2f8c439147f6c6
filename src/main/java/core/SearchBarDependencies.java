package core;

import app.core.BackupStore;
import app.core.DataStore;
import app.core.Scheduler;
import app.core.ScreenNavigator;
import app.core.ToolbarCallback;

/**
 * What HomeActivity's search bar (SearchToolbar) is built from beside the activity, its list and
 * its lazy value, fetched from the dependency module in one piece.
 */
public final class SearchBarDependencies {

    public final ObservableValue overlayState;
    public final BackupStore fabModel;
    public final DataStore insetsController;
    public final ScreenNavigator pageController;
    public final Scheduler appsModel;
    public final ToolbarCallback searchProviders;

    public SearchBarDependencies(ObservableValue overlayState, BackupStore fabModel, DataStore insetsController,
            ScreenNavigator pageController, Scheduler appsModel, ToolbarCallback searchProviders) {
        this.overlayState = overlayState;
        this.fabModel = fabModel;
        this.insetsController = insetsController;
        this.pageController = pageController;
        this.appsModel = appsModel;
        this.searchProviders = searchProviders;
    }
}

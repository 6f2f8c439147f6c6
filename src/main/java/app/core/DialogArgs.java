package app.core;

/**
 * What the details dialog of a long-pressed item is opened with: the repository that opens its
 * sheet, the page controller, the bitmap store and the selection scheduler.
 */
public final class DialogArgs {
    public final DialogRepository repository;
    public final ScreenNavigator navigator;
    public final BitmapCache store;
    public final Scheduler scheduler;

    public DialogArgs(DialogRepository repository, ScreenNavigator navigator, BitmapCache store, Scheduler scheduler) {
        this.repository = repository;
        this.navigator = navigator;
        this.store = store;
        this.scheduler = scheduler;
    }
}

package app.core;

import android.app.Activity;

/**
 * Opening the details (item options) sheet of the item a click event was made on, over the page the
 * navigator shows ({@link #launcher}). The sheet reads the event and starts its startup job once
 * ({@link #needsStart}).
 */
public final class DetailsAction {
    public final ClickEvent clickEvent;
    public final DialogRepository repository;
    public final ScreenNavigator navigator;
    public final BitmapCache store;
    public final Scheduler scheduler;
    /** The page shown when the action was made. */
    public final BaseLauncherNode launcher;
    public boolean needsStart = true;

    public DetailsAction(ClickEvent clickEvent, DialogRepository repository, ScreenNavigator navigator, BitmapCache store,
            Scheduler scheduler) {
        this.clickEvent = clickEvent;
        this.repository = repository;
        this.navigator = navigator;
        this.store = store;
        this.scheduler = scheduler;
        this.launcher = navigator.currentScreen;
    }

    /** Shows the sheet over the activity. */
    public void run(Activity activity) {
        repository.open((ViewHolderContainer) activity, this);
    }
}

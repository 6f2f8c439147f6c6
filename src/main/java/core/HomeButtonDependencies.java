/*
 * Groups nine values into one holder that cannot be changed. Each final field is set once by the
 * constructor from the parameter at the same position and keeps the caller's reference, null
 * included.
 */
package core;

import android.content.SharedPreferences;
import android.content.pm.LauncherApps;

import app.core.Scheduler;
import app.core.ScreenNavigator;

import java.time.Clock;

/**
 * What HomeActivity's HomeButtonController is built from beside the activity, fetched from the
 * dependency module in one piece.
 */
public final class HomeButtonDependencies {

    public final SharedPreferences preferences;
    public final Scheduler searchRepository;
    /**
     * Declared as ObservableValue here, unlike the ActionHost field of the same name in
     * DeepLinkDependencies.
     */
    public final ObservableValue overlayState;
    public final LauncherApps appLauncher;
    public final AppsModel appsModel;
    public final ScreenNavigator pageController;
    public final SearchSession searchSession;
    public final InsetsController insetsController;
    public final Clock clock;

    public HomeButtonDependencies(SharedPreferences preferences, Scheduler searchRepository,
            ObservableValue overlayState, LauncherApps appLauncher, AppsModel appsModel,
            ScreenNavigator pageController, SearchSession searchSession,
            InsetsController insetsController, Clock clock) {
        // These are plain reference assignments with no checks, so the holder holds exactly what
        // the caller passed in.
        this.preferences = preferences;
        this.searchRepository = searchRepository;
        this.overlayState = overlayState;
        this.appLauncher = appLauncher;
        this.appsModel = appsModel;
        this.pageController = pageController;
        this.searchSession = searchSession;
        this.insetsController = insetsController;
        this.clock = clock;
    }
}

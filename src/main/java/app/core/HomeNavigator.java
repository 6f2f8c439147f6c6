package app.core;

import dralalio.launcher.ui.HomeActivity;

/** Moves between the screens of the home activity it belongs to (SwitchingProvider case 21). */
public final class HomeNavigator {
    public final HomeActivity activity;

    public HomeNavigator(HomeActivity activity) {
        this.activity = activity;
    }
}

package core;

import app.core.ScreenNavigator;

/** What HomeActivity's PopupController needs beside its container, from the dependency module. */
public final class PopupDependencies {

    public final ScreenNavigator pageController;

    public PopupDependencies(ScreenNavigator pageController) {
        this.pageController = pageController;
    }
}

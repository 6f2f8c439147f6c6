package core;

import android.content.ContentResolver;

import app.core.ScreenNavigator;

/**
 * What HomeActivity's GestureExclusionUpdater needs beside the scrollbar, fetched from the
 * dependency module in one piece; settings reads the system's navigation mode.
 */
public final class GestureExclusionDependencies {

    public final ScreenNavigator pageController;
    public final InsetsController insetsController;
    public final ContentResolver settings;

    public GestureExclusionDependencies(ScreenNavigator pageController, InsetsController insetsController,
            ContentResolver settings) {
        this.pageController = pageController;
        this.insetsController = insetsController;
        this.settings = settings;
    }
}

package core;

import android.view.GestureDetector;
import android.view.MotionEvent;

import app.core.ScreenNavigator;

import dralalio.launcher.ui.HomeActivity;

/**
 * Gestures on the home screen's large button (its touches reach this through a GestureHandler):
 * a fling upwards opens the app drawer. Taps and long presses are left to the button's own click
 * listeners.
 */
public final class HomeGestureListener extends GestureDetector.SimpleOnGestureListener {

    public final HomeActivity activity;

    public HomeGestureListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
        // Upwards means a negative vertical velocity that outweighs the horizontal one.
        if (velocityY < 0 && Math.abs(velocityY) > Math.abs(velocityX)) {
            ScreenNavigator pages = activity.pageController();
            pages.navigateTo(pages.appDrawerPage);
            return true;
        }
        return false;
    }
}

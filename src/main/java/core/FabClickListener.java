package core;

import android.view.View;

import app.core.ScreenNavigator;

import dralalio.launcher.ui.HomeActivity;

/**
 * A tap on the home screen's large button; kind 0: the round button, 1: its extended form. On the
 * home page it opens the app drawer; on any other page it goes back to the home page.
 */
public final class FabClickListener implements View.OnClickListener {

    public final HomeActivity activity;
    public final int kind;

    public FabClickListener(HomeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ScreenNavigator pages = activity.pageController();
        if (pages.currentPage() == Page.HOME) {
            pages.navigateTo(pages.appDrawerPage);
        } else {
            pages.navigateTo(Page.HOME);
        }
    }
}

package core;

import android.view.View;

import dralalio.launcher.ui.HomeActivity;

/**
 * A long press on the home screen's large button (kind 0: the round button, 1: its extended
 * form): opens search.
 */
public final class FabLongClickListener implements View.OnLongClickListener {

    public final HomeActivity activity;
    public final int kind;

    public FabLongClickListener(HomeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onLongClick(View view) {
        activity.pageController().openSearch();
        return true;
    }
}

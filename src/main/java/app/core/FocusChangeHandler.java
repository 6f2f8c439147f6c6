package app.core;

import android.view.View;

/**
 * The search field's focus listener; kind tells the call site (3: the search toolbar). Taking the
 * focus opens the search page and starts the toolbar's scroll count for hiding the keyboard anew.
 */
public final class FocusChangeHandler implements View.OnFocusChangeListener {

    public final int kind;
    public final SearchToolbar toolbar;

    public FocusChangeHandler(int kind, SearchToolbar toolbar) {
        this.kind = kind;
        this.toolbar = toolbar;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            toolbar.setScrolledDistance(0);
            // A page that takes the toolbar's text as its query (QueryReceiver) stays.
            if (!(toolbar.getInputHandler().currentScreen instanceof QueryReceiver)) {
                toolbar.getInputHandler().openSearch();
            }
        }
    }
}

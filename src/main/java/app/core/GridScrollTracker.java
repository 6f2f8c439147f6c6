package app.core;

import androidx.recyclerview.widget.RecyclerView;

/** Follows the home grid's scroll state (RecyclerView.SCROLL_STATE_*; 0 while idle). */
public final class GridScrollTracker extends RecyclerView.OnScrollListener {

    public int scrollState;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        scrollState = newState;
    }
}

package app.core;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.ui.RubberBandLayout;

/**
 * Wires a horizontal tile row to its adapter and keeps its scroll hint up to date: the hint shows
 * while the row can scroll further towards its end.
 */
public final class ViewStateHolder {
    public final RecyclerView recyclerView;
    public final TileAdapter adapter;
    public final TileBinder binder;
    public final RubberBandLayout host;
    public final View hint;
    public final NetworkClient touchHelper;
    /** Set once the row has been laid out and the hint first placed. */
    public boolean isReady;

    public ViewStateHolder(RecyclerView recyclerView, TileAdapter adapter, TileBinder binder,
            RubberBandLayout host, View hint, NetworkClient touchHelper) {
        this.recyclerView = recyclerView;
        this.adapter = adapter;
        this.binder = binder;
        this.host = host;
        this.hint = hint;
        this.touchHelper = touchHelper;
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                refreshState(ViewStateHolder.this);
            }
        });
        // The first layout places the hint; only then is the row ready.
        recyclerView.addOnLayoutChangeListener(new ViewLayoutChangeListener(3, this));
    }

    public static void refreshState(ViewStateHolder holder) {
        holder.hint.setVisibility(holder.recyclerView.canScrollHorizontally(1) ? View.VISIBLE : View.GONE);
    }
}

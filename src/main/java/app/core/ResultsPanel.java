package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

/**
 * A list of results with the view shown while it is empty; SwitchingProvider case 28 clears it
 * when the panel is closed.
 */
public final class ResultsPanel {
    public final View emptyView;
    public final RecyclerView recyclerView;
    public final Adapter adapter;

    public ResultsPanel(View emptyView, RecyclerView recyclerView, Adapter adapter) {
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.adapter = adapter;
    }

    /** The adapter of the result rows; subclasses make and bind the row views. */
    public abstract static class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public List<?> items = Collections.emptyList();

        /** Shows items; null shows none. */
        public void setItems(List<?> items) {
            this.items = items != null ? items : Collections.emptyList();
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}

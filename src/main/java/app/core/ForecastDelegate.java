/*
 * Item delegate for ForecastItem entries that hands out the stored activity context and wraps each
 * view in a ForecastViewHolder.
 */
package app.core;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class ForecastDelegate extends ItemDelegate {
    public final ActivityContext context;

    public ForecastDelegate(ActivityContext context) {
        super(ForecastItem.class);
        this.context = context;
    }

    @Override
    public final Context getContext() {
        return context;
    }

    /**
     * The orientation argument is ignored, so every view gets the same holder type.
     */
    @Override
    public final ViewHolder createViewHolder(View view, int orientation) {
        return new ForecastViewHolder(view);
    }
}

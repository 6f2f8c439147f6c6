package app.core;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of one settings row: the row itself, its icon and its widget (the switch of a switch
 * row), each null where the row has none.
 */
public class PreferenceViewHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;
    public final View widget;

    public PreferenceViewHolder(View itemView, ImageView icon, View widget) {
        super(itemView);
        this.icon = icon;
        this.widget = widget;
    }
}

package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dralalio.launcher.R;

/** The holder of an expandable row: its icon, its label and the expand button's arrow (each may be absent). */
public class ExpandableRowHolder extends TileHolder {
    public final ImageView iconView;
    public final TextView labelView;
    public final View arrowView;

    public ExpandableRowHolder(ViewCallback callback, View itemView) {
        super(callback, itemView, false);
        iconView = itemView.findViewById(R.id.tile_icon);
        labelView = itemView.findViewById(R.id.tile_label);
        arrowView = itemView.findViewById(R.id.expand_button);
    }
}

package app.core;

import android.view.View;
import android.widget.TextView;

import dralalio.launcher.R;

/** The holder of a labelled tile (layout tile_app): its label view and the item bound to it. */
public class LabelHolder extends TileHolder {
    public final TextView labelView;
    /** The item last bound, null before the first bind. */
    public BaseIconLoader item;
    /** The label of the item last bound. */
    public String label;

    public LabelHolder(ViewCallback callback, View itemView, boolean isExpandedView) {
        super(callback, itemView, isExpandedView);
        this.labelView = itemView.findViewById(R.id.tile_label);
    }

    /** Binds the holder to the item and shows its icon; the label view's text is set by the row. */
    public void bindItem(BaseIconLoader item) {
        this.item = item;
        this.label = item.label;
        item.showIcon(itemView.findViewById(R.id.tile_icon));
    }
}

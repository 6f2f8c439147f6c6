package app.core;

import android.view.View;
import android.widget.TextView;

import dralalio.launcher.R;

/**
 * The holder of a tile row with a title and a detail line under it (ids title and summary, as in
 * the sheet rows' layout); index is the row's place in its list.
 */
public class TitledTileHolder extends TileHolder {
    public final int index;
    public final View rootView;
    public final TextView titleView;
    public final TextView detailView;

    /** clickable: the row's root takes taps; isExpandedView as for {@link TileHolder}. */
    public TitledTileHolder(ViewCallback callback, View view, int index, boolean clickable, boolean isExpandedView) {
        super(callback, view, isExpandedView);
        this.index = index;
        this.rootView = view;
        this.titleView = view.findViewById(R.id.title);
        this.detailView = view.findViewById(R.id.summary);
        view.setClickable(clickable);
    }
}

package app.core;

import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The holder of a widget on the home page: a frame the page's width that hosts the widget's view
 * (the widget host's AppWidgetHostView), made again only when another widget is bound to it.
 */
public final class HostedWidgetHolder extends TileHolder {
    public final FrameLayout frame;
    /** The widget id whose view the frame hosts; -1 for none. */
    public int appWidgetId = -1;

    public HostedWidgetHolder(ViewGroup parent) {
        super(null, new FrameLayout(parent.getContext()), false);
        frame = (FrameLayout) itemView;
        frame.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}

package app.core;

import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetProviderInfo;
import android.view.View;
import android.widget.FrameLayout;

import org.koin.core.Koin;

/**
 * A widget on the home page (a Widget row's item in the home feed): its holder hosts the widget's
 * view from the launcher's widget host, as high as the widget binder sizes it, the page's width.
 */
public final class HostedWidgetItem extends GridTileItem {
    /** The kind of grid tile a hosted widget is (its view type is GridTileItem's plus this). */
    public static final int ITEM_TYPE = 8;

    public final WidgetItem widget;

    public HostedWidgetItem(WidgetItem widget) {
        // Ids apart from the other tiles': the widget's row id in the high half.
        super(0, ((long) widget.record.id << 32) | ITEM_TYPE, 0);
        this.widget = widget;
    }

    @Override
    public int getItemType() {
        return ITEM_TYPE;
    }

    @Override
    public int getSpanSize() {
        return 5;
    }

    @Override
    public boolean hasSameContent(ListItemBase other) {
        return super.hasSameContent(other) && ((HostedWidgetItem) other).widget.widgetId == widget.widgetId;
    }

    /** The widget takes its own taps. */
    @Override
    public void onItemClick(ClickContext clickContext, TileHolder holder, View view) {
    }

    @Override
    public boolean onItemLongClick(DialogListener dialogListener, TileHolder holder, View view) {
        return false;
    }

    /** Hosts the widget's view in the holder's frame, unless it hosts it already. */
    @Override
    public void bindViewHolder(TileHolder tileHolder) {
        super.bindViewHolder(tileHolder);
        HostedWidgetHolder holder = (HostedWidgetHolder) tileHolder;
        if (holder.appWidgetId == widget.widgetId) {
            return;
        }
        Koin koin = QueueUtils.results();
        WidgetHost host = (WidgetHost) koin.get(Objects2.getNullableKClass(WidgetHost.class), null, null);
        WidgetBinder binder = (WidgetBinder) koin.get(Objects2.getNullableKClass(WidgetBinder.class), null, null);
        AppWidgetProviderInfo info = binder.appWidgetManager != null ? binder.appWidgetManager.getAppWidgetInfo(widget.widgetId) : null;
        AppWidgetHostView view = host.createView(holder.context, widget.widgetId, info);
        view.setContentDescription(widget.label);
        holder.frame.removeAllViews();
        holder.frame.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, binder.getWidgetSize(widget).height));
        holder.appWidgetId = widget.widgetId;
    }
}

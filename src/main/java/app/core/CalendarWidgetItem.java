package app.core;

import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import dralalio.launcher.R;

import java.util.List;

/**
 * The expanded agenda on the home page, below the clock: one row per calendar event (its title
 * over its time); a tap on a row opens the calendar app at the event. Its holder is a
 * {@link CalendarWidgetHolder}.
 */
public final class CalendarWidgetItem extends GridTileItem {
    public final List<AgendaEvent> events;

    public CalendarWidgetItem(List<AgendaEvent> events) {
        super(0, 412316860418L, 0);
        this.events = events;
    }

    @Override
    public int getItemType() {
        return 1;
    }

    @Override
    public int getSpanSize() {
        return 5;
    }

    @Override
    public boolean hasSameContent(ListItemBase other) {
        return super.hasSameContent(other) && events.equals(((CalendarWidgetItem) other).events);
    }

    /** A tap on an event's row opens the calendar app at the event. */
    @Override
    public void onItemClick(ClickContext clickContext, TileHolder holder, View view) {
        AgendaEvent event = (AgendaEvent) view.getTag();
        ColorResolver.startIntent(CalendarPrefs.Companion.viewTimeIntent(event.beginTime.timeMillis), holder.context, view);
    }

    @Override
    public boolean onItemLongClick(DialogListener dialogListener, TileHolder holder, View view) {
        return false;
    }

    @Override
    public void bindViewHolder(TileHolder tileHolder) {
        super.bindViewHolder(tileHolder);
        CalendarWidgetHolder holder = (CalendarWidgetHolder) tileHolder;
        // The weather line is not part of the agenda.
        holder.weatherIcon.setVisibility(View.GONE);
        holder.weatherText.setVisibility(View.GONE);
        holder.eventContainer.removeAllViews();
        holder.events.clear();
        long now = System.currentTimeMillis();
        int color = core.ThemeUtils.resolveColor(holder.context, R.attr.onWallpaperColor, null, 6);
        int padding = ResourceUtils.dimenPx(holder.context, R.dimen.smallMargin);
        for (AgendaEvent event : events) {
            LinearLayout row = new LinearLayout(holder.context);
            row.setOrientation(LinearLayout.VERTICAL);
            row.setPadding(padding, padding / 2, padding, padding / 2);
            for (String text : new String[] {event.title.text, event.formatTime(now)}) {
                TextView line = new TextView(holder.context);
                line.setText(text);
                line.setTextColor(color);
                row.addView(line);
            }
            ((TextView) row.getChildAt(0)).setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.dimenFloat(holder.context, R.dimen.primary_text_size));
            row.setTag(event);
            row.setOnClickListener(clicked -> onItemClick(null, holder, clicked));
            holder.eventContainer.addView(row);
            holder.events.add(event);
        }
    }
}

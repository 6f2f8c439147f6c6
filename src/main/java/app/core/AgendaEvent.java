package app.core;

import android.content.Context;
import android.text.format.DateUtils;

import java.util.Objects;

/**
 * A calendar event as the agenda shows it: its id in the calendar provider, title, begin and end
 * (epoch milliseconds) and whether it lasts all day.
 */
public final class AgendaEvent {
    public final long id;
    public final TextHolder title;
    public final CalendarTarget beginTime;
    public final CalendarTarget endTime;
    public final boolean allDay;
    public final Context context;

    public AgendaEvent(Context context, long id, String title, long begin, long end, boolean allDay) {
        this.context = context;
        this.id = id;
        this.title = new TextHolder(title);
        this.beginTime = new CalendarTarget(begin);
        this.endTime = new CalendarTarget(end);
        this.allDay = allDay;
    }

    /** The event's day and hours as the agenda shows them at now (the day alone for an all-day event). */
    public String formatTime(long now) {
        int flags = DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_ABBREV_WEEKDAY;
        // All-day events are stored at midnight UTC.
        flags |= allDay ? DateUtils.FORMAT_UTC : DateUtils.FORMAT_SHOW_TIME;
        return DateUtils.formatDateRange(context, beginTime.timeMillis, endTime.timeMillis, flags);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof AgendaEvent)) {
            return false;
        }
        AgendaEvent event = (AgendaEvent) other;
        return id == event.id && Objects.equals(title.text, event.title.text) && allDay == event.allDay
                && beginTime.timeMillis == event.beginTime.timeMillis && endTime.timeMillis == event.endTime.timeMillis;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, title.text, beginTime.timeMillis, endTime.timeMillis, allDay);
    }
}

package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The calendar sheet's list (CalendarDialog): the agenda's events, each a row with its title and
 * time as the clock gives them; a tap opens the calendar app at the event. Once released (the
 * sheet torn down) it no longer follows the clock.
 */
public final class CalendarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ChannelCollector model;
    /** Whether a row may carry a count badge (an unrestricted model with notification access). */
    public final boolean countBadges;
    public final Context context;
    public final AgendaNavigator agenda;
    public final SharedPreferences preferences;
    public final Clock clock;
    public final CalendarPrefs calendarRepository;
    public final Object weatherRepository;
    public final Object iconCache;
    public final Object appLauncher;
    public final Object dateFormatter;
    public final Object permissions;
    public final Object eventFilter;
    public final Object themeProvider;
    public boolean released;
    private List<AgendaEvent> events = new ArrayList<>();
    private long now;

    public CalendarAdapter(ChannelCollector model, boolean countBadges, Context context, AgendaNavigator agenda,
            SharedPreferences preferences, Clock clock, CalendarPrefs calendarRepository, Object weatherRepository,
            Object iconCache, Object appLauncher, Object dateFormatter, Object permissions, Object eventFilter,
            Object themeProvider) {
        this.model = model;
        this.countBadges = countBadges;
        this.context = context;
        this.agenda = agenda;
        this.preferences = preferences;
        this.clock = clock;
        this.calendarRepository = calendarRepository;
        this.weatherRepository = weatherRepository;
        this.iconCache = iconCache;
        this.appLauncher = appLauncher;
        this.dateFormatter = dateFormatter;
        this.permissions = permissions;
        this.eventFilter = eventFilter;
        this.themeProvider = themeProvider;
        updateTime();
    }

    /** Shows the agenda's events as they are at the clock's time. */
    public void updateTime() {
        if (released) {
            return;
        }
        now = clock.currentTimeMillis();
        events = new ArrayList<>(agenda.events);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return events.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(context);
        row.setPadding(48, 24, 48, 24);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AgendaEvent event = events.get(position);
        TextView row = (TextView) holder.itemView;
        row.setText(event.title.text + "\n" + event.formatTime(now));
        row.setOnClickListener(view -> ColorResolver.startIntent(
                CalendarPrefs.Companion.viewTimeIntent(event.beginTime.timeMillis), view.getContext(), view));
    }
}

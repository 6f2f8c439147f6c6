package app.core;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import dralalio.launcher.R;

/**
 * The holder of the clock tile (an {@link AgendaClockItem}): the time, the date and the agenda's
 * lines; the one tile holder that is a detail view (TileHolder.isDetailView). It keeps what it
 * last showed, so that a bind of the same item redoes only what changed.
 */
public class ShortcutItem extends TileHolder {
    public final TextView timeView;
    public final TextView dateView;
    public final View agendaContainer;
    public final TextView eventView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView statusView;
    /** Put before the status line while the battery charges. */
    public final Drawable statusIcon;
    /** Gives the home screen's theme settings (HomeSettingsThemer), whose font scale sizes the time. */
    public final LauncherContext3 launcherHolder;
    /** The item last bound; null before the first bind. */
    public Object boundItem;
    /** Whether the time is sized for a small tile; null before the first sizing. */
    public Boolean smallLayout;
    /** The agenda last shown; null before the first bind. */
    public AgendaState lastState;

    public ShortcutItem(ViewCallback callback, View itemView, boolean isExpandedView) {
        super(callback, itemView, isExpandedView);
        timeView = itemView.findViewById(R.id.clock);
        dateView = itemView.findViewById(R.id.date);
        agendaContainer = itemView.findViewById(R.id.agenda_container);
        eventView = itemView.findViewById(R.id.agenda_event_label);
        titleView = itemView.findViewById(R.id.agenda_event_title);
        subtitleView = itemView.findViewById(R.id.agenda_event_time);
        statusView = itemView.findViewById(R.id.agenda_status);
        statusIcon = ContextCompat.getDrawable(context, R.drawable.ic_battery_charging);
        launcherHolder = () -> getKoin().get(Objects2.getNullableKClass(CoinConfig.class), null, null);
    }

    /** After a bind of item: the agenda's part shows only while one of its lines does. */
    public void onItemBound(Object item) {
        boolean anyShown = eventView.getVisibility() == View.VISIBLE || titleView.getVisibility() == View.VISIBLE
                || subtitleView.getVisibility() == View.VISIBLE || statusView.getVisibility() == View.VISIBLE;
        agendaContainer.setVisibility(anyShown ? View.VISIBLE : View.GONE);
    }
}

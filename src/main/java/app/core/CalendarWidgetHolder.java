/*
 * View holder for a home tile. The constructor inflates the layout, then looks up the container,
 * the swipe area, the event container and the weather views once, keeping them in final fields.
 * The Swipeable and TileHolder getters just return those fields. Swipe and interaction are fixed
 * on for every instance, and the callback hears of the holder only after all fields are set.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import dralalio.launcher.R;

import java.util.ArrayList;

public final class CalendarWidgetHolder extends TileHolder implements Swipeable {
    public final View containerView;

    public final View swipeContainer;
    public final boolean swipeEnabled;
    public final boolean interactive;
    public final int accentColor;
    public final ViewGroup eventContainer;
    public final ArrayList events;
    public final ImageView weatherIcon;
    public final TextView weatherText;

    public CalendarWidgetHolder(final ViewCallback callback, final ViewGroup parent) {
        // Inflates the view first, because the super call needs it.
        super(callback, LayoutInflater.from(parent.getContext()).inflate(R.layout.home_tile_calendar_widget, parent, false), true);
        final View view = this.view;
        containerView = view.findViewById(R.id.container);
        swipeContainer = view.findViewById(R.id.swipe_container);
        // Both flags are constants, so swiping and interaction can't be switched off per instance.
        swipeEnabled = true;
        interactive = true;
        // Uses view, which the base class sets in the super call, so this line must stay after
        // super.
        accentColor = ColorResolver.resolveColor(this.view, R.color.niagara_river);
        eventContainer = view.findViewById(R.id.calendar_event_container);
        // Starts empty; the raw ArrayList takes elements of any type.
        events = new ArrayList<>();
        weatherIcon = view.findViewById(R.id.weather_icon_image_view);
        weatherText = view.findViewById(R.id.weather_text_view);

        // Runs last, once every field is assigned, so the callback never sees a half-built holder.
        callback.onViewAdded(this, this.eventContainer);
    }

    @Override
    public final boolean isInteractive() {
        return interactive;
    }

    @Override
    public final View getContainer() {
        return containerView;
    }

    @Override
    public final View getSwipeContainer() {
        return swipeContainer;
    }

    @Override
    public final boolean isSwipeEnabled() {
        return swipeEnabled;
    }

    @Override
    public final String toString() {
        // Fixed text that shows no field values.
        return "Cwvh" + "{" + "Vh(" + ")" + "}";
    }
}

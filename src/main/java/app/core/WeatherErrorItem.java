/*
 * List item for a weather error tile that carries a scope and always uses the
 * calendar_tile_weather_error layout.
 */
package app.core;

import dralalio.launcher.R;

public final class WeatherErrorItem extends WeatherItem {
    public final WeatherScope scope;
    public final int layoutId;

    public WeatherErrorItem(long id, WeatherScope scope) {
        super(1, id);
        this.scope = scope;
        this.layoutId = R.layout.calendar_tile_weather_error;
    }

    @Override
    public final int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public final boolean areItemsTheSame(Object newItem) {
        // Any two items compare as the same item with the same contents, whatever newItem is.
        return true;
    }

    @Override
    public final boolean areContentsTheSame(Object newItem) {
        return true;
    }
}

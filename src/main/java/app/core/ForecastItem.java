package app.core;

import java.util.Objects;

import dralalio.launcher.R;

/**
 * A row of the weather's forecast on the home page: the time it is for (an hour or a day), the
 * icon of its condition (0: none) and its text (temperatures, chance of rain, condition).
 */
public final class ForecastItem extends WeatherItem {
    public final CharSequence label;
    public final int iconRes;
    public final CharSequence text;

    public ForecastItem(long id, CharSequence label, int iconRes, CharSequence text) {
        super(1, id);
        this.label = label;
        this.iconRes = iconRes;
        this.text = text;
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_tile_weather_forecast;
    }

    @Override
    public boolean areItemsTheSame(Object newItem) {
        return newItem instanceof ForecastItem && ((ForecastItem) newItem).id == id;
    }

    @Override
    public boolean areContentsTheSame(Object newItem) {
        ForecastItem other = (ForecastItem) newItem;
        return other.iconRes == iconRes && Objects.equals(other.label.toString(), label.toString())
                && Objects.equals(other.text.toString(), text.toString());
    }

    @Override
    public void bind(TileHolder holder) {
        ((ForecastViewHolder) holder).bind(this);
    }
}

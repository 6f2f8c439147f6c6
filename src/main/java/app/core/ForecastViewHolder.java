/*
 * Binds a ForecastItem to its row's three views, looked up by id once in the constructor, so bind
 * can run again for each recycled row.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dralalio.launcher.R;

/** The view of a forecast row (layout home_tile_weather_forecast): its icon, time and text. */
public final class ForecastViewHolder extends TileHolder {
    public final ImageView iconView;
    public final TextView labelView;
    public final TextView textView;

    public ForecastViewHolder(View view) {
        super(null, view, false);
        this.iconView = view.findViewById(R.id.forecast_icon);
        this.labelView = view.findViewById(R.id.forecast_label);
        this.textView = view.findViewById(R.id.forecast_text);
    }

    public void bind(ForecastItem item) {
        // Icon 0 means no icon, and the drawable is cleared so a recycled row does not keep the
        // previous item's image.
        if (item.iconRes != 0) {
            iconView.setImageResource(item.iconRes);
        } else {
            iconView.setImageDrawable(null);
        }
        labelView.setText(item.label);
        textView.setText(item.text);
    }
}

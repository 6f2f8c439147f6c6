package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import dralalio.launcher.R;
import dralalio.launcher.backend.weather.model.WeatherCondition;

/**
 * The weather's header on the home page: while the weather is looked up its loading animation
 * (WeatherHeaderUpdater runs on its view), then the current temperature and condition with the
 * condition's icon, or the request to set a location. A tap opens the location field.
 */
public final class WeatherHeaderItem extends WeatherItem {
    public final WeatherScope scope;
    /** The weather shown; null while it is looked up or no location was found. */
    public final WeatherReport report;
    public final boolean noLocation;

    public WeatherHeaderItem(long id, WeatherScope scope, WeatherReport report, boolean noLocation) {
        super(1, id);
        this.scope = scope;
        this.report = report;
        this.noLocation = noLocation;
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_tile_weather_header;
    }

    @Override
    public boolean areItemsTheSame(Object newItem) {
        return newItem instanceof WeatherHeaderItem && ((WeatherHeaderItem) newItem).id == id;
    }

    @Override
    public boolean areContentsTheSame(Object newItem) {
        WeatherHeaderItem other = (WeatherHeaderItem) newItem;
        return other.report == report && other.noLocation == noLocation;
    }

    @Override
    public void bind(TileHolder holder) {
        View view = holder.itemView;
        LottieAnimationView animationView = view.findViewById(R.id.animation_view);
        TextView headerView = view.findViewById(R.id.header_text_view);
        ImageView iconView = view.findViewById(R.id.weather_icon);
        if (report == null && !noLocation) {
            iconView.setVisibility(View.GONE);
            animationView.setVisibility(View.VISIBLE);
            animationView.setAlpha(1f);
            headerView.setAlpha(0f);
            scope.update((ActivityContext) view.getContext(), view);
            return;
        }
        animationView.cancelAnimation();
        animationView.setVisibility(View.GONE);
        headerView.setAlpha(1f);
        headerView.setText(report != null ? scope.headerText(report) : view.getContext().getString(R.string.error_no_location));
        WeatherCondition condition = report != null ? report.condition() : null;
        iconView.setVisibility(condition != null ? View.VISIBLE : View.GONE);
        if (condition != null) {
            iconView.setImageResource(WeatherIcons.iconResource(condition));
        }
    }

    @Override
    public void applyTo(ItemAdapter adapter, TileHolder holder, View root) {
        scope.showLocationField((ActivityContext) root.getContext());
    }
}

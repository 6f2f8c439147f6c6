package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;

/**
 * An item of the weather on the home page (its header, a forecast row or the error tile): its
 * view type is its layout, and a diff compares two of them by areItemsTheSame and
 * areContentsTheSame.
 */
public abstract class WeatherItem extends ListItemBase {

    public WeatherItem(int flags, long id) {
        super(flags, id);
    }

    public abstract int getLayoutId();

    public abstract boolean areItemsTheSame(Object newItem);

    public abstract boolean areContentsTheSame(Object newItem);

    @Override
    public int getViewType() {
        return getLayoutId();
    }

    @Override
    public boolean isContentSame(ListItemBase other) {
        return super.isContentSame(other) && areItemsTheSame(other) && areContentsTheSame(other);
    }

    /** The layout shows the whole item (the error tile); items with data of their own bind it. */
    @Override
    public void bind(TileHolder holder) {
    }

    /** Whether viewType is one of a weather item. */
    public static boolean isViewType(int viewType) {
        return viewType == R.layout.home_tile_weather_header || viewType == R.layout.home_tile_weather_forecast
                || viewType == R.layout.calendar_tile_weather_error;
    }

    /**
     * The holder of a weather item's view: a forecast row's comes from the ForecastDelegate of the
     * list's activity; a tap on the header acts through its item, one on the error tile retries.
     */
    public static TileHolder createHolder(ItemAdapter adapter, ViewGroup parent, int viewType) {
        if (viewType == R.layout.home_tile_weather_forecast) {
            return (TileHolder) new ForecastDelegate((ActivityContext) parent.getContext()).create(parent, viewType);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        TileHolder holder = new TileHolder(null, view, false);
        view.setOnClickListener(clicked -> {
            int position = holder.getBindingAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            ListItemBase item = adapter.getItem(position);
            if (item instanceof WeatherErrorItem) {
                ((WeatherErrorItem) item).scope.reload();
            } else {
                adapter.onItemClick(holder);
            }
        });
        return holder;
    }
}

package app.core;

import android.content.Context;

/** Where the weather is shown from; the weather app is started in its context. */
public final class WeatherTarget {
    public final Context context;

    public WeatherTarget(Context context) {
        this.context = context;
    }
}

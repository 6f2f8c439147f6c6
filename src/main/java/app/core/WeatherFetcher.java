package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.R;
import dralalio.launcher.backend.weather.model.WeatherForecast;
import dralalio.launcher.util.exception.ServerConnectionException;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import kotlinx.serialization.json.Json;

/**
 * Fetches the forecast of a location from the app's weather back end (stubs/weatherserver stands
 * in for it): asked at the address of the preference WEATHER_FORECAST_URL, else of the resource
 * weather_forecast_url (%s the latitude, then the longitude), it answers a WeatherForecast as JSON.
 */
public final class WeatherFetcher {
    /** Preference that points the app at a weather server. */
    public static final String URL_KEY = "dralalio.launcher.key.WEATHER_FORECAST_URL";

    public final Context context;
    public final SharedPreferences preferences;

    public WeatherFetcher(Context context, SharedPreferences preferences) {
        this.context = context;
        this.preferences = preferences;
    }

    /**
     * The weather at the location; a server that can't be reached, answers an error or no forecast
     * throws ServerConnectionException. It blocks: callers run it off the main thread.
     */
    public WeatherReport fetch(CoordinateValue location) throws ServerConnectionException {
        String address = String.format(Locale.ROOT, preferences.getString(URL_KEY, context.getString(R.string.weather_forecast_url)),
                Float.toString(location.latitude), Float.toString(location.longitude));
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(address).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new ServerConnectionException("The weather server answered " + connection.getResponseCode(), null);
            }
            String text;
            try (InputStream in = connection.getInputStream()) {
                text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            WeatherForecast forecast = (WeatherForecast) Json.Default.decodeFromString(WeatherForecast.Companion.serializer(), text);
            return new WeatherReport(location, forecast, null);
        } catch (IOException | IllegalArgumentException e) {
            throw new ServerConnectionException("The weather could not be read", e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}

package app.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.util.TypedValue;

/**
 * Static helpers for connectivity and theme colours.
 */
public abstract class Analytics2 {

    /** True when the active network offers internet access. */
    public static boolean isConnected(Context context) {
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        Network network = manager != null ? manager.getActiveNetwork() : null;
        NetworkCapabilities capabilities = network != null ? manager.getNetworkCapabilities(network) : null;
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    /** The colour a theme attribute points at; see {@link Analytics3#getThemeColor}. */
    public static int resolveColor(Context context, int attr, TypedValue typedValue, int defaults) {
        return Analytics3.getThemeColor(context, attr, typedValue, defaults);
    }

    /** Logs the analytics event name; see {@link Analytics3#logEvent}. */
    public static void logEvent(Context context, String name) {
        Analytics3.logEvent(context, name);
    }
}

package app.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.util.TypedValue;

/**
 * Static helpers for connectivity and theme colours; an instance holds the remote configuration
 * the invite reward is read from.
 */
public abstract class Analytics2 {
    public final Context context;
    public final RemoteConfigReader remoteConfig;

    protected Analytics2(Context context, RemoteConfigReader remoteConfig) {
        this.context = context;
        this.remoteConfig = remoteConfig;
    }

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

    /** Reports the key (a settings page opened, say) as an event; see {@link Analytics3#logEvent}. */
    public static void record(PrefsStore store, String key) {
        Analytics3.logEvent(store, key);
    }

    /** Logs the analytics event name; see {@link Analytics3#logEvent}. */
    public static void logEvent(Context context, String name) {
        Analytics3.logEvent(context, name);
    }

    /** The help dialog's name for {@link #logEvent}. */
    public static void trackEvent(Context context, String name) {
        logEvent(context, name);
    }

    /** Logs the analytics event name for a holder of the preference store (the event needs no context). */
    public static void logEvent(PrefsStore store, String name) {
        Analytics3.logEvent((Context) null, name);
    }

    /** The result of the image load into view (a SuccessEvent once it shows); null while none. */
    public static Object getLoadResult(android.widget.ImageView view) {
        return view.getTag(dralalio.launcher.R.id.image_load_result);
    }

    /** size kept within range. */
    public static float measure(int size, SubSequenceRange range) {
        return Math.max(range.min, Math.min(size, range.max));
    }
}

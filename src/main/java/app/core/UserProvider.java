package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user provider the dependency module builds (ServiceFactory(20)) from the services it works
 * with.
 */
public final class UserProvider {
    public final Context context;
    public final SharedPreferences preferences;
    public final CacheManager cacheManager;
    public final UserReceiver userReceiver;

    public UserProvider(Context context, SharedPreferences preferences, CacheManager cacheManager,
            UserReceiver userReceiver) {
        this.context = context;
        this.preferences = preferences;
        this.cacheManager = cacheManager;
        this.userReceiver = userReceiver;
    }
}

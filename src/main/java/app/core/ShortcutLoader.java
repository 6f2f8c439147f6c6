package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.LauncherApps;
import android.os.UserManager;

/**
 * What the shortcut load reads with: the app's context and preferences, the system's shortcut
 * service (LauncherApps, which keeps the apps' shortcuts) and the user manager (the profiles).
 */
public final class ShortcutLoader {
    public final Context context;
    public final SharedPreferences preferences;
    public final LauncherApps cacheManager;
    public final UserManager userManager;

    public ShortcutLoader(Context context, SharedPreferences preferences) {
        this.context = context;
        this.preferences = preferences;
        this.cacheManager = context.getSystemService(LauncherApps.class);
        this.userManager = context.getSystemService(UserManager.class);
    }
}

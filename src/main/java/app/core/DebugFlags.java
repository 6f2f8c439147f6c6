package app.core;

import android.os.Build;

/**
 * What the running platform supports, by SDK level. Each flag names the feature its callers
 * guard; the level is the one that introduced that platform API.
 */
public final class DebugFlags {

    private static final int SDK = Build.VERSION.SDK_INT;

    public static final boolean atLeastM = SDK >= 23;
    public static final boolean atLeastN = SDK >= 24;
    public static final boolean atLeastP = SDK >= 28;
    public static final boolean atLeastQ = SDK >= 29;
    public static final boolean atLeastS = SDK >= 31;
    public static final boolean atLeastT = SDK >= 33;
    public static final boolean atLeastU = SDK >= 34;
    public static final boolean AT_LEAST_P = atLeastP;
    public static final boolean AT_LEAST_R = SDK >= 30;
    public static final boolean AT_LEAST_T = atLeastT;

    /** Runtime notification permission and the features released with it (Android 13). */
    public static final boolean hasRuntimeNotificationPermission = atLeastT;
    /** POST_NOTIFICATIONS has to be granted (Android 13). */
    public static final boolean mustGrantPostNotifications = atLeastT;
    /** Notification channels exist (Android 8). */
    public static final boolean hasNotificationChannels = SDK >= 26;
    /** Permission rationale can be asked for (Android 6). */
    public static final boolean SHOW_RATIONALE = atLeastM;

    /** Wallpaper colours and their change listener (Android 8.1). */
    public static final boolean hasWallpaperColors = SDK >= 27;
    /** System accent colours (Android 12). */
    public static final boolean dynamicColorEnabled = atLeastS;
    public static final boolean materialYouEnabled = atLeastS;
    /** A system-wide dark theme to follow (Android 10). */
    public static final boolean hasSystemDarkTheme = atLeastQ;
    public static final boolean wallpaperPolicySupported = atLeastN;
    public static final boolean lightStatusBarSupported = atLeastM;

    public static final boolean hasPackageProviderQuery = SDK >= 26;
    public static final boolean hasWidgetFeatures = atLeastP;
    public static final boolean widgetsEnabled = atLeastP;
    public static final boolean hasOptionalConfiguration = atLeastS;
    public static final boolean hasNewLaunchOptions = atLeastU;

    public static final boolean hasQuietMode = atLeastP;
    /** Private space profiles (Android 15). */
    public static final boolean hasPrivateSpace = SDK >= 35;
    public static final boolean hasPrivateSpaceFlag = hasPrivateSpace;
    public static final boolean isPrivateSpaceShown = hasPrivateSpace;

    /** Haptic composition primitives (Android 11) and predefined effects (Android 10). */
    public static final boolean primitivesSupported = AT_LEAST_R;
    public static final boolean predefinedSupported = atLeastQ;
    public static final boolean supportsContextCreateView = atLeastQ;
    public static final boolean fontTweaksSupported = atLeastP;
    public static final boolean supportsInstallSourceInfo = AT_LEAST_R;
    public static final boolean supportsBackgroundStartMode = atLeastU;
    public static final boolean supportsSendOptions = atLeastM;

    private DebugFlags() {
    }
}

package core;

import android.os.Build;

/** Platform features by API level, read once. */
public final class SdkLevels {

    /** API 23: SYSTEM_UI_FLAG_LIGHT_STATUS_BAR. */
    public static final boolean supportsLightStatusBar = Build.VERSION.SDK_INT >= 23;
    /** API 26: SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR. */
    public static final boolean supportsLightNavigationBar = Build.VERSION.SDK_INT >= 26;
    /** API 29: system gesture insets and gesture exclusion rects. */
    public static final boolean supportsGestureInsets = Build.VERSION.SDK_INT >= 29;
    /** API 30: the gesture_nav_contract_v1 extra on Home intents. */
    public static final boolean supportsGestureNavContract = Build.VERSION.SDK_INT >= 30;
    /** API 31: the background effects run only while the activity is started. */
    public static final boolean pausesBackgroundOnStop = Build.VERSION.SDK_INT >= 31;
    /** API 31 and later. */
    public static final boolean isRecentPlatform = Build.VERSION.SDK_INT >= 31;
    /** API 33: Bundle.getParcelable(String, Class). */
    public static final boolean supportsTypedParcelables = Build.VERSION.SDK_INT >= 33;
    /** API 34 and later. */
    public static final boolean isLatestPlatform = Build.VERSION.SDK_INT >= 34;

    private SdkLevels() {}
}

package app.core;

import android.os.Build;

/** The platform API level the app runs on. */
public final class VersionInfo {
    public static final int sdkInt = Build.VERSION.SDK_INT;
}

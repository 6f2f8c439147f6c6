package app.core;

import android.os.Build;

/** What the device's system offers the launcher. */
public final class DeviceCapabilities {
    /** Whether the system gives apps' shortcuts to launchers (LauncherApps shortcuts, Android 7.1). */
    public static final boolean hasShortcutSupport = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1;

    private DeviceCapabilities() {
    }
}

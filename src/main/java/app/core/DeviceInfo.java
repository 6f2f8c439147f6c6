package app.core;

import android.os.Build;

/**
 * Facts about the device: the platform level here, the rest in DeviceInfoValue.
 */
public class DeviceInfo {
    /** The platform's SDK level. */
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }
}

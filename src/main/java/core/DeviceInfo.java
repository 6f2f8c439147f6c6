package core;

import android.os.Build;

/**
 * Facts about the device the launcher runs on.
 */
public final class DeviceInfo {
    private DeviceInfo() {
    }

    /** True when the device maker is {@code name}, in any case ("samsung" matches "Samsung"). */
    public static boolean isManufacturer(String name) {
        return name.equalsIgnoreCase(Build.MANUFACTURER);
    }
}

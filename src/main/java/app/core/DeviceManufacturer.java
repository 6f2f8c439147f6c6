package app.core;

import android.os.Build;

/** The device's maker, as the platform reports it. */
public final class DeviceManufacturer {
    private DeviceManufacturer() {
    }

    /** Whether the device is made by name (any case). */
    public static boolean matches(String name) {
        return name.equalsIgnoreCase(Build.MANUFACTURER);
    }
}

package app.core;

import android.os.Build;

/** What the app runs on. */
public final class Environment {
    private Environment() {
    }

    /** True on an emulator (its build names a generic, emulator or SDK device, or its virtual hardware). */
    public static boolean isEmulator() {
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")
                || Build.HARDWARE.equals("goldfish") || Build.HARDWARE.equals("ranchu")
                || Build.PRODUCT.startsWith("sdk") || Build.PRODUCT.contains("emulator");
    }
}

package app.core;

import android.os.Build;

/** Which media APIs the device has. */
public final class MediaApiLevel {
    /** MediaDescription.getMediaUri, from API 23. */
    public static final boolean supportsMediaUri = Build.VERSION.SDK_INT >= 23;

    private MediaApiLevel() {
    }
}

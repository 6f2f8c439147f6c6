package app.core;

import android.graphics.Bitmap;
import android.os.Build;

/** Size and config helpers of the bitmap decoder. */
public final class DecodeUtils {
    private DecodeUtils() {
    }

    /** Whether the config is HARDWARE (which exists from API 26). */
    public static boolean isHardware(Bitmap.Config config) {
        return Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE;
    }

    /**
     * The size to decode a srcWidth x srcHeight image to, packed with the width in the high 32
     * bits and the height in the low 32 bits. A null request, or a side of 0 or less, keeps the
     * source's side; maxSize, when set, caps each side. scale is not needed for the box itself:
     * the caller uses it to fit or fill the box.
     */
    public static long computeTargetSize(int srcWidth, int srcHeight, TargetSize requested, int scale, TargetSize maxSize) {
        int width = requested != null && requested.width > 0 ? requested.width : srcWidth;
        int height = requested != null && requested.height > 0 ? requested.height : srcHeight;
        if (maxSize != null) {
            width = Math.min(width, maxSize.width);
            height = Math.min(height, maxSize.height);
        }
        return ((long) width << 32) | (height & 0xFFFFFFFFL);
    }
}

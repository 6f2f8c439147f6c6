package app.core;

import android.content.Context;

/** Dimension resources read in pixels. */
public final class ResourceUtils {
    private ResourceUtils() {
    }

    /** The dimension in whole pixels, as a size (rounded, at least 1 when not 0). */
    public static int dimenPx(Context context, int resId) {
        return context.getResources().getDimensionPixelSize(resId);
    }

    /** The dimension in pixels. */
    public static float dimenFloat(Context context, int resId) {
        return context.getResources().getDimension(resId);
    }
}

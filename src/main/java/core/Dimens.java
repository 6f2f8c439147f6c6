package core;

import android.content.Context;

/** Dimension resources read in pixels. */
public final class Dimens {

    private Dimens() {}

    public static float dimension(Context context, int id) {
        return context.getResources().getDimension(id);
    }

    /** Rounded to the nearest pixel and at least 1 for a nonzero size. */
    public static int pixelSize(Context context, int id) {
        return context.getResources().getDimensionPixelSize(id);
    }

    /** Truncated to whole pixels. */
    public static int pixelOffset(Context context, int id) {
        return context.getResources().getDimensionPixelOffset(id);
    }
}

/*
 * One static helper reads a dimension resource's size through the given context's resources.
 */
package app.core;

import android.content.Context;

/** Dimension resources in whole pixels. */
public final class Dimensions {
    private Dimensions() {
    }

    public static int getDimensionSize(Context context, int resId) {
        // getDimensionPixelSize rounds the value, and a non-zero size becomes at least one pixel.
        return context.getResources().getDimensionPixelSize(resId);
    }
}

/*
 * Static accessors that write a decode's preferred color space into BitmapFactory.Options and read
 * back the bitmap config it reports.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

/** The BitmapFactory.Options fields of API 26 and above. */
public final class BitmapOptionsHelper {
    private BitmapOptionsHelper() {
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }

    /**
     * Meaningful only after a decode, which fills in outConfig.
     */
    public static Bitmap.Config getOutConfig(BitmapFactory.Options options) {
        return options.outConfig;
    }
}

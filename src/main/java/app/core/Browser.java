package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/** Static helpers shared by several call sites. */
public final class Browser {
    /** How often a page load is tried again, and on how many threads pages load (the settings set them). */
    public static int retryCount;
    public static int threadCount;
    private Browser() {
    }

    /**
     * The decoded drawable as the image a DecodedImage carries; images are handed out as the
     * drawables themselves, so it is returned as it is.
     */
    public static Drawable wrap(Drawable drawable) {
        return drawable;
    }

    /** The drawable that shows a loaded image. */
    public static Drawable toDrawable(LoadedImage image, Resources resources) {
        return image.asDrawable(resources);
    }

    /** Opens url in the browser (see {@link HelpLauncher#open}). */
    public static void open(Context context, String url) {
        HelpLauncher.open(context, url);
    }
}

package app.core;

import android.graphics.drawable.Drawable;

/** Static helpers shared by several call sites. */
public final class Browser {
    private Browser() {
    }

    /**
     * The decoded drawable as the image a DecodedImage carries; images are handed out as the
     * drawables themselves, so it is returned as it is.
     */
    public static Drawable wrap(Drawable drawable) {
        return drawable;
    }
}

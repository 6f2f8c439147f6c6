package app.core;

import android.graphics.drawable.Drawable;

/** A decoded image, and whether sampling or scaling made it smaller or larger than its source. */
public final class DecodedImage {
    public final Drawable image;
    public final boolean isSampled;

    public DecodedImage(Drawable image, boolean isSampled) {
        this.image = image;
        this.isSampled = isSampled;
    }
}

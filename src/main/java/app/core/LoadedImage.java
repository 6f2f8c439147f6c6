package app.core;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/** An image an image load produced, drawn through the drawable it gives. */
public interface LoadedImage {
    Drawable asDrawable(Resources resources);
}

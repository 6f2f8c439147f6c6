package app.core;

import android.graphics.drawable.Drawable;

/** An image view's load state: where its drawable comes from and what was loaded. */
public final class ImageTarget {
    public ImageSource source;
    public Drawable drawable;
    /** Set once a load has finished, whether or not it gave a drawable. */
    public boolean loaded;
    /** The drawable is loaded but waits to be shown. */
    public boolean displayPending;

    public ImageTarget(ImageSource source) {
        this.source = source;
    }
}

package app.core;

import java.util.Collections;

/** A request to load one image: what to load and how it is shown once loaded. */
public final class ImageRequest {
    /** What the image source loads the drawable from. */
    public final Object drawableRef;
    /** 2 keeps the drawable for later display, 3 fades it in, any other value shows it at once. */
    public final int fadeMode;
    /** How the image is decoded (ImageHeaderListener reads it). */
    public final ImageParams params;

    /** A request decoded at the image's own size, shrunk only to the largest bitmap size. */
    public ImageRequest(Object drawableRef, int fadeMode) {
        this(drawableRef, fadeMode, new ImageParams(null, 1, 0, Collections.emptyMap()));
    }

    public ImageRequest(Object drawableRef, int fadeMode, ImageParams params) {
        this.drawableRef = drawableRef;
        this.fadeMode = fadeMode;
        this.params = params;
    }
}

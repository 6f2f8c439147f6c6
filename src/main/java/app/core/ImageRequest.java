package app.core;

/** A request to load one image: what to load and how it is shown once loaded. */
public final class ImageRequest {
    /** What the image source loads the drawable from. */
    public final Object drawableRef;
    /** 2 keeps the drawable for later display, 3 fades it in, any other value shows it at once. */
    public final int fadeMode;

    public ImageRequest(Object drawableRef, int fadeMode) {
        this.drawableRef = drawableRef;
        this.fadeMode = fadeMode;
    }
}

package app.core;

/** How an image is stored relative to upright: mirrored or not, and turned by rotation degrees. */
public final class ImageOrientation {
    public static final ImageOrientation NONE = new ImageOrientation(false, 0);

    public final boolean flipped;
    public final int rotation;

    public ImageOrientation(boolean flipped, int rotation) {
        this.flipped = flipped;
        this.rotation = rotation;
    }
}

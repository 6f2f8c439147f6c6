package app.core;

/** The item model's cache of item images: how many it keeps ({@link #size}) and its kind. */
public final class ImageLruCache {
    public final int size;
    public final int kind;

    public ImageLruCache(int size, int kind) {
        this.size = size;
        this.kind = kind;
    }
}

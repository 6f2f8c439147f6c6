package app.core;

/** The invalidator of the icon bitmap cache it is built with (the module's definition). */
public final class CacheInvalidator {
    public final BitmapCache cache;

    public CacheInvalidator(BitmapCache cache) {
        this.cache = cache;
    }
}

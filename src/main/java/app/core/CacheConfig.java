package app.core;

/** How many item images the item model's cache keeps. */
public final class CacheConfig {
    public final int cacheSize;

    public CacheConfig(int cacheSize) {
        this.cacheSize = cacheSize;
    }
}

package app.core;

import java.util.Map;

/** A value found in a memory cache, with the extras it was stored with. */
public final class CacheResult {
    public final CachedImage value;
    public final Map extras;

    public CacheResult(CachedImage value, Map extras) {
        this.value = value;
        this.extras = extras;
    }
}

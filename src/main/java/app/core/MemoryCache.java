package app.core;

import android.graphics.drawable.Drawable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * In-memory cache: entries by key, and the set of keys known to it.
 */
public final class MemoryCache {
    public final Map entries = new HashMap();
    public final Set keys = new HashSet();

    /** Icons of item loaders that share this cache, by item key: the last icon loaded. */
    public final Map<IconSize, Drawable> lastIcons = new HashMap<>();
    /** Icons of item loaders that share this cache, by item key: the auto-cached drawable. */
    public final Map<IconSize, Drawable> cachedIcons = new HashMap<>();
}

package app.core;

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
}

package app.core;

import java.lang.ref.WeakReference;
import java.util.Map;

/** One value of the weak part of a memory cache, held only weakly, with its extras. */
public final class WeakEntry {
    public final WeakReference reference;
    public final Map extras;

    public WeakEntry(CachedImage value, Map extras) {
        this.reference = new WeakReference(value);
        this.extras = extras;
    }
}

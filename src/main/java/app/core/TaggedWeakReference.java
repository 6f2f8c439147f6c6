/*
 * Holds a TrackedObject weakly, so it can still be collected, while keeping a strong reference to
 * a separate tag object.
 */
package app.core;

import java.lang.ref.WeakReference;

public final class TaggedWeakReference extends WeakReference {
    public final Object tag;

    public TaggedWeakReference(TrackedObject referent, Object obj) {
        super(referent);
        this.tag = obj;
    }
}

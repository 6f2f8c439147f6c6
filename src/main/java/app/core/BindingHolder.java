package app.core;

/**
 * A collector that checks where each emission comes from: map is the context it collects in,
 * looked up by key for the element the emitting context has under the same key.
 */
public final class BindingHolder {
    public final ContextMap map;

    public BindingHolder(ImageLoader context) {
        this.map = key -> (BindingSource2) context.get(key);
    }

    /** Lookup of a context's element by its key. */
    public interface ContextMap {
        BindingSource2 lookup(BindingKey2 key);
    }
}

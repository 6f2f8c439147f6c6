package app.core;

/**
 * Holds the objects that the dependency module hands out one by one: each field is resolved as a
 * binding of its own, and all of them come from the one holder the container binds.
 */
public final class ProviderHolder {
    public final Object source;
    public final Object lock;
    public final Object repository;
    public final Object cache;
    public final Object provider;

    public ProviderHolder(Object source, Object lock, Object repository, Object cache, Object provider) {
        this.source = source;
        this.lock = lock;
        this.repository = repository;
        this.cache = cache;
        this.provider = provider;
    }
}

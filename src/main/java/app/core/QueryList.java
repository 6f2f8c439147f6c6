package app.core;

/** The App table's insert statements of a {@link CacheManager}, of the given kind. */
public final class QueryList {
    public final int kind;
    public final CacheManager manager;

    public QueryList(int kind, CacheManager manager) {
        this.kind = kind;
        this.manager = manager;
    }
}

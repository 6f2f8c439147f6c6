package app.core;

/** The App table's update and delete statements of a {@link CacheManager}, of the given kind. */
public final class MutationList {
    public final int kind;
    public final CacheManager manager;

    public MutationList(int kind, CacheManager manager) {
        this.kind = kind;
        this.manager = manager;
    }
}

package app.core;

/**
 * Writes rendered item icons to the icon cache ({@link SaveBitmapAction}); the type key of its
 * definition in the dependency module (ProviderFactory(28)).
 */
public final class CacheWriter {
    public final CacheDatabase database;

    public CacheWriter(CacheDatabase database) {
        this.database = database;
    }
}

package app.core;

/** Writes rendered item icons to the icon cache ({@link SaveBitmapAction}). */
public final class CacheWriter {
    public final CacheDatabase database;

    public CacheWriter(CacheDatabase database) {
        this.database = database;
    }
}

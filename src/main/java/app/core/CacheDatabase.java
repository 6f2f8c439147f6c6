package app.core;

/** The database the item icons are cached in (the App table's icon column), over its connection. */
public final class CacheDatabase {
    public final Database2 db;

    public CacheDatabase(Database2 db) {
        this.db = db;
    }
}

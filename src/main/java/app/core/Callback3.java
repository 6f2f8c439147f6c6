package app.core;

/**
 * Writes a post's entry through the store's DAO, as a transaction block. Mode 1 updates the row
 * under the entry's id; mode 0 inserts it and gives the id SQLite assigned.
 */
public final class Callback3 implements Function1Like {
    public final Store store;
    public final Entry entry;
    public final int mode;

    public Callback3(Store store, Entry entry, int mode) {
        this.store = store;
        this.entry = entry;
        this.mode = mode;
    }

    @Override
    public Object invoke(Object db) {
        SqlDatabase database = (SqlDatabase) db;
        if (mode == 1) {
            store.dao.update(database, entry);
            return kotlin.Unit.INSTANCE;
        }
        store.dao.put(database, entry);
        QueryCursor cursor = database.prepare("SELECT last_insert_rowid()");
        try {
            cursor.step();
            return Long.valueOf(cursor.getLong(0));
        } finally {
            cursor.close();
        }
    }
}

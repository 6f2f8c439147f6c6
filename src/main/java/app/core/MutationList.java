package app.core;

/** The App table's update and delete statements of a {@link CacheManager}, of the given kind. */
public final class MutationList {
    public final int kind;
    public final CacheManager manager;

    public MutationList(int kind, CacheManager manager) {
        this.kind = kind;
        this.manager = manager;
    }

    /** Sets the flags of the row with this id and the time it last changed. */
    public void setFlags(Database2 db, int id, int flags, long lastUpdatedDate) {
        QueryCursor statement = db.prepare("UPDATE App SET flags = ?, last_updated_date = ? WHERE id = ?");
        try {
            statement.bindLong(1, flags);
            statement.bindLong(2, lastUpdatedDate);
            statement.bindLong(3, id);
            statement.step();
        } finally {
            statement.close();
        }
    }

    /** Deletes the row with this id. */
    public void delete(Database2 db, int id) {
        QueryCursor statement = db.prepare("DELETE FROM App WHERE id = ?");
        try {
            statement.bindLong(1, id);
            statement.step();
        } finally {
            statement.close();
        }
    }
}

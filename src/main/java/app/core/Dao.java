package app.core;

/**
 * Holds the DAO whose rows a transaction block inserts or updates, and the database (source) its
 * transactions run on.
 */
public final class Dao {
    public final EntityDao dao;
    public final Connection source;

    public Dao(Connection source, EntityDao dao) {
        this.source = source;
        this.dao = dao;
    }
}

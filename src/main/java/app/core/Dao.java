package app.core;

/** Holds the DAO whose rows a transaction block inserts or updates. */
public final class Dao {
    public final EntityDao dao;

    public Dao(EntityDao dao) {
        this.dao = dao;
    }
}

package app.core;

/** Holds the DAO of the Widget rows that a transaction block queries. */
public final class Repo {
    public final EntityDao dao;

    public Repo(EntityDao dao) {
        this.dao = dao;
    }
}

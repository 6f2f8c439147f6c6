package app.core;

/** The posts' store: the database its transactions run on and the DAO of its tables. */
public final class Store {
    public final Connection connection;
    public final EntityDao dao;

    public Store(Connection connection, EntityDao dao) {
        this.connection = connection;
        this.dao = dao;
    }
}

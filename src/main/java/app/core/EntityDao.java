package app.core;

import java.util.List;

/**
 * The writes and reads of one table that the transaction blocks ({@link WriteAction}) run on the
 * open connection: insert rows, put (insert or replace) one, update one, store a record under its
 * label, and query the rows that match a row.
 */
public interface EntityDao {
    void insertAll(SqlDatabase db, List rows);

    void put(SqlDatabase db, Object row);

    void update(SqlDatabase db, Object row);

    void label(SqlDatabase db, Object record);

    Object query(SqlDatabase db, Object row);

    /** The same as {@link #put}, under the name the survey answers use. */
    default void save(SqlDatabase db, Object row) {
        put(db, row);
    }
}

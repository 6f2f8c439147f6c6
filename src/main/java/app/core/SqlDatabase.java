package app.core;

/** A connection to an SQLite file, as the transaction runners hand it to their blocks. */
public interface SqlDatabase extends Database2 {

    @Override
    SqlStatement prepare(String sql);

    @Override
    default SqlStatement compileStatement(String sql) {
        return prepare(sql);
    }
}

/*
 * Exposes a CursorRowStore's SQL and its recorded bindings as one query object: getSql hands back
 * the stored text, and bindTo replays each recorded value onto the program according to its type
 * code.
 */
package app.core;

import androidx.sqlite.db.SupportSQLiteProgram;

/**
 * The query a CursorRowStore runs: its SQL with the values bound so far, each by its type code.
 */
public final class StatementQuery implements SqlQuery {
    /**
     * The store is held by reference, so bindTo and getArgCount read its arrays at the moment they
     * are called.
     */
    public final CursorRowStore statement;

    public StatementQuery(CursorRowStore statement) {
        this.statement = statement;
    }

    @Override
    public String getSql() {
        return statement.sql;
    }

    @Override
    public void bindTo(SupportSQLiteProgram program) {
        CursorRowStore s = statement;
        // Each slot's position in types is passed as the parameter index, and the array matching
        // its code supplies the value; for example, types[2] == 3 binds strings[2] at index 2.
        for (int index = 0; index < s.types.length; index++) {
            switch (s.types[index]) {
                case 1:
                    program.bindLong(index, s.longs[index]);
                    break;
                case 2:
                    program.bindDouble(index, s.doubles[index]);
                    break;
                case 3:
                    program.bindString(index, s.strings[index]);
                    break;
                case 4:
                    program.bindBlob(index, s.blobs[index]);
                    break;
                case 5:
                    program.bindNull(index);
                    break;
                default:
                    // Index never bound.
                    break;
            }
        }
    }

    @Override
    public int getArgCount() {
        // Counts every slot of types, including those left unbound.
        return statement.types.length;
    }
}

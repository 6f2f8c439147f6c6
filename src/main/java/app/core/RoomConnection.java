package app.core;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * The connection of the Room database ({@code dralalio.launcher.savesystem.Database}) as the
 * project's queries use it: each SQL text is prepared as a {@link RoomStatement} and stepped
 * through its rows on the database's SQLite file.
 */
public final class RoomConnection implements SqlDatabase {
    public final SupportSQLiteDatabase db;

    public RoomConnection(SupportSQLiteDatabase db) {
        this.db = db;
    }

    @Override
    public SqlStatement prepare(String sql) {
        return new RoomStatement(db, sql);
    }
}

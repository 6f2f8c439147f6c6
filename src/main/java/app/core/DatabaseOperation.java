/*
 * A database write, chosen by op, that QueryRunner can run against a SupportSQLiteDatabase. Only
 * op 29 is handled: it inserts one launch row into Oc from a LoadRequest and returns the new row
 * id. Any other op throws.
 */
package app.core;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.jvm.functions.Function1;

/**
 * One write of a table group's database (dao), run by {@link QueryRunner}; op picks it: 29 inserts
 * a launch row (arg: a {@link LoadRequest}) into Oc.
 */
public final class DatabaseOperation implements Function1<SupportSQLiteDatabase, Object> {
    public final DaoHandle dao;
    public final int op;
    public final Object arg;

    public DatabaseOperation(DaoHandle dao, int op, Object arg) {
        this.dao = dao;
        this.op = op;
        this.arg = arg;
    }

    @Override
    public Object invoke(SupportSQLiteDatabase db) {
        switch (op) {
            case 29:
                return insertLaunch(db, (LoadRequest) arg);
            default:
                // The message carries the op so an unhandled value shows up in the trace.
                throw new IllegalArgumentException("op " + op);
        }
    }

    /**
     * Bind indexes 1 to 6 follow the column list's order. executeInsert returns the new rowid, or
     * -1 when the insert fails.
     */
    private long insertLaunch(SupportSQLiteDatabase db, LoadRequest row) {
        SupportSQLiteStatement statement = db.compileStatement(
                "INSERT INTO Oc (date, item_id, item_type, flags, time_zone_offset, duration) VALUES (?, ?, ?, ?, ?, ?)");
        statement.bindLong(1, row.date);
        statement.bindLong(2, row.item.id);
        statement.bindLong(3, row.item.type);
        statement.bindLong(4, row.flags);
        statement.bindLong(5, row.timeZoneOffset);
        statement.bindLong(6, row.duration);
        return statement.executeInsert();
    }
}

package app.core;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * A write statement whose placeholders take the ids in order; run by {@link QueryRunner} it gives
 * the number of rows it changed. table tells the item table apart (0 apps, 2 shortcuts, 3 widgets).
 */
public final class BoundQuery implements Function1<SupportSQLiteDatabase, Integer> {
    public final int table;
    public final String sql;
    public final List<Integer> ids;

    public BoundQuery(int table, String sql, List<Integer> ids) {
        this.table = table;
        this.sql = sql;
        this.ids = ids;
    }

    @Override
    public Integer invoke(SupportSQLiteDatabase db) {
        SupportSQLiteStatement statement = db.compileStatement(sql);
        int index = 1;
        for (Integer id : ids) {
            statement.bindLong(index++, id);
        }
        return statement.executeUpdateDelete();
    }
}

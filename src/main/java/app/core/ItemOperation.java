package app.core;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.jvm.functions.Function1;

/**
 * One write for a moved item, run by {@link QueryRunner}; op picks it:
 * 7 removes the item's place (first: item id, second: item kind), 0 removes the item's custom icon
 * link (first: item kind, second: item id), 3 closes the gaps in the order of a parent's items
 * (first: parent id, second: feed type). Gives the number of rows changed.
 */
public final class ItemOperation implements Function1<SupportSQLiteDatabase, Integer> {
    public final int first;
    public final int second;
    public final int op;

    public ItemOperation(int first, int second, int op) {
        this.first = first;
        this.second = second;
        this.op = op;
    }

    @Override
    public Integer invoke(SupportSQLiteDatabase db) {
        switch (op) {
            case 7:
                return delete(db, "DELETE FROM Feed WHERE item_id = ? AND item_type = ?");
            case 0:
                return delete(db, "DELETE FROM CustomIcon WHERE item_type = ? AND item_id = ?");
            case 3:
                return renumber(db);
            default:
                throw new IllegalArgumentException("op " + op);
        }
    }

    private int delete(SupportSQLiteDatabase db, String sql) {
        SupportSQLiteStatement statement = db.compileStatement(sql);
        statement.bindLong(1, first);
        statement.bindLong(2, second);
        return statement.executeUpdateDelete();
    }

    /**
     * Numbers the parent's items 0, 1, 2... in their present order. Going up, every smaller number
     * is already taken by an earlier item, so no two items share an index on the way.
     */
    private int renumber(SupportSQLiteDatabase db) {
        Object[] parent = {first, second};
        int changed = 0;
        try (Cursor cursor = db.query(
                "SELECT item_index FROM Feed WHERE id = ? AND type = ? ORDER BY item_index", parent)) {
            SupportSQLiteStatement update = db.compileStatement(
                    "UPDATE Feed SET item_index = ? WHERE id = ? AND type = ? AND item_index = ?");
            int target = 0;
            while (cursor.moveToNext()) {
                int index = cursor.getInt(0);
                if (index != target) {
                    update.bindLong(1, target);
                    update.bindLong(2, first);
                    update.bindLong(3, second);
                    update.bindLong(4, index);
                    changed += update.executeUpdateDelete();
                }
                target++;
            }
        }
        return changed;
    }
}

package app.core;

import androidx.room.RoomDatabase;

/**
 * The access of one table group of the database; its statements run on db through
 * {@link QueryRunner}.
 */
public class DaoHandle {
    public final RoomDatabase db;

    public DaoHandle(RoomDatabase db) {
        this.db = db;
    }
}

package app.core;

import androidx.room.RoomDatabase;

/**
 * The access of the links between items and their custom icons.
 */
public final class LinkDaoImpl extends DaoHandle {
    public LinkDaoImpl(RoomDatabase db) {
        super(db);
    }
}

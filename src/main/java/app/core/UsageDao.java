package app.core;

import androidx.room.RoomDatabase;

/** The launches of items (the Oc table): its statements run on db (see {@link TimeRangeQuery}). */
public final class UsageDao extends DaoHandle {
    public UsageDao(RoomDatabase db) {
        super(db);
    }
}

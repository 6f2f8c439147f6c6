package app.core;

import java.util.List;

/**
 * Each public operation is run through BitmapCache.execute against the driver: the reads with the
 * flags true and false, the writes with false and true (in a transaction of their own).
 */
public final class CacheManager {
    public static final CacheManagerCompanion Companion = new CacheManagerCompanion();
    public final AppConfig entries = new AppConfig(25);
    public final Database2 driver;
    public final QueryList queries;
    public final MutationList mutations;

    public CacheManager(Database2 driver) {
        this.driver = driver;
        // Both lists get a reference to this manager, so they must be built after the driver is
        // set.
        this.queries = new QueryList(0, this);
        this.mutations = new MutationList(0, this);
    }

    public final Integer executeInsert(long appId, String key, String value) {
        InsertAction insertAction = new InsertAction(1, appId, key, value);
        // The result is cast to Integer, so the executed action must return an Integer or null.
        return (Integer) BitmapCache.execute(this.driver, true, false, insertAction);
    }

    public final AppInfo2[] getSnapshots() {
        ActionDispatcher2 queryAction = new ActionDispatcher2(7, this);
        return (AppInfo2[]) BitmapCache.execute(this.driver, true, false, queryAction);
    }

    /**
     * The key and user id pass unchanged to AppRecordsTask, which runs against the driver.
     */
    public final List fetchList(String key, long userId) {
        AppRecordsTask appRecordsTask = new AppRecordsTask(key, userId, this);
        return (List) BitmapCache.execute(this.driver, true, false, appRecordsTask);
    }

    /** Writes the App row (a new one, or over the stored row of its id), in one transaction. */
    public final void upsert(AppInfo2 row) {
        BitmapCache.execute(this.driver, false, true, db -> {
            queries.insert((Database2) db, row);
            return null;
        });
    }

    /** Sets the flags of the App row with this id, marking it changed now. */
    public final void setFlags(int id, int flags, long now) {
        BitmapCache.execute(this.driver, false, true, db -> {
            mutations.setFlags((Database2) db, id, flags, now);
            return null;
        });
    }

    /** Deletes the App row with this id. */
    public final void delete(int id) {
        BitmapCache.execute(this.driver, false, true, db -> {
            mutations.delete((Database2) db, id);
            return null;
        });
    }
}

package app.core;

import java.util.List;

/**
 * Each public operation is run through BitmapCache.execute against the driver, always with the
 * flags true and false.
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
}

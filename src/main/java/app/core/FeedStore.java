package app.core;

import androidx.lifecycle.MutableLiveData;

import dralalio.launcher.savesystem.Database;

import java.util.ArrayList;
import java.util.List;

/**
 * The feeds of the Feed table: each feed (its id, type 0) holds items in order, one row an item
 * (item_id, item_type: an {@link IconSize} key of the item model) at its item_index. The home page
 * shows the feed {@link #HOME}, its items looked up in {@link LauncherModel2}. Reads and writes
 * run on the database off the main thread; {@link #changes} counts the writes, so a page showing a
 * feed loads it again after each. The feeds are the folders the first commit's folderHandler and
 * folderRepository name.
 */
public final class FeedStore implements FolderStore {
    /** The home page's feed: the favorites shown under the clock. */
    public static final int HOME = 0;

    public final Database database;
    public final MutableLiveData<Integer> changes = new MutableLiveData<>(0);

    public FeedStore(Database database) {
        this.database = database;
    }

    /** The keys of the feed's items in their order. */
    public List<IconSize> getItems(int feedId) {
        return (List<IconSize>) DatabaseTransactions.runInTransaction(database, true, false, db -> {
            QueryCursor cursor = ((SqlDatabase) db).prepare(
                    "SELECT item_id, item_type FROM Feed WHERE id = ? AND type = 0 ORDER BY item_index");
            try {
                cursor.bindLong(1, feedId);
                ArrayList<IconSize> keys = new ArrayList<>();
                while (cursor.step()) {
                    keys.add(new IconSize((int) cursor.getLong(0), (int) cursor.getLong(1)));
                }
                return keys;
            } finally {
                cursor.close();
            }
        });
    }

    /** Puts the item at the end of the feed; an item already in it stays where it is. */
    public void addItem(int feedId, IconSize key) {
        DatabaseTransactions.runInTransaction(database, false, true, db -> {
            QueryCursor statement = ((SqlDatabase) db).prepare("INSERT INTO Feed (id, type, item_id, item_type, item_index)"
                    + " SELECT ?, 0, ?, ?, (SELECT COALESCE(MAX(item_index) + 1, 0) FROM Feed WHERE id = ? AND type = 0)"
                    + " WHERE NOT EXISTS (SELECT 1 FROM Feed WHERE id = ? AND type = 0 AND item_id = ? AND item_type = ?)");
            try {
                statement.bindLong(1, feedId);
                statement.bindLong(2, key.id);
                statement.bindLong(3, key.type);
                statement.bindLong(4, feedId);
                statement.bindLong(5, feedId);
                statement.bindLong(6, key.id);
                statement.bindLong(7, key.type);
                return statement.execute();
            } finally {
                statement.close();
            }
        });
        changes.postValue(changes.getValue() + 1);
    }

    /** Takes the item out of the feed; the items after it move up one place. */
    public void removeItem(int feedId, IconSize key) {
        DatabaseTransactions.runInTransaction(database, false, true, db -> {
            SqlDatabase connection = (SqlDatabase) db;
            QueryCursor statement = connection.prepare("DELETE FROM Feed WHERE id = ? AND type = 0 AND item_id = ? AND item_type = ?");
            try {
                statement.bindLong(1, feedId);
                statement.bindLong(2, key.id);
                statement.bindLong(3, key.type);
                statement.execute();
            } finally {
                statement.close();
            }
            return new ItemOperation(feedId, 0, 3).invoke(((RoomConnection) connection).db);
        });
        changes.postValue(changes.getValue() + 1);
    }
}

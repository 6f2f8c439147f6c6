/*
 * Builds an in-memory Room database, inserts two channels and three notifications with raw SQL,
 * then runs NotificationsSinceQuery in both modes inside BitmapCache.performTransaction. The
 * constructor's argument order picks the mode: the time first reads, the holder first prunes. Read
 * results are cast to lists of NotificationWithChannel, and the channels left after pruning are
 * checked with a raw query.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;

import dralalio.launcher.notification.NotificationCategory;
import dralalio.launcher.savesystem.Database;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationsSinceQueryTest {

    /** Mode 0 reads the rows posted since the time, newest first, each with its channel; mode 1
     * deletes the older rows and the channels only they used. */
    @Test
    public void readsNotificationsSinceATimeAndPrunesTheOlderOnes() {
        // Main-thread queries are allowed because the transactions run on the test thread.
        Database database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), Database.class)
                .allowMainThreadQueries().build();
        DatabaseHolder holder = new DatabaseHolder(database);
        SupportSQLiteDatabase db = database.getOpenHelper().getWritableDatabase();
        // Channel 1 is com.example.mail/inbox and channel 2 is com.example.news/daily, both for
        // user 0.
        String channel = "INSERT INTO NotificationChannel (internal_id, user, package_name, channel_id) VALUES (?, 0, ?, ?)";
        db.execSQL(channel, new Object[] {1, "com.example.mail", "inbox"});
        db.execSQL(channel, new Object[] {2, "com.example.news", "daily"});
        String row = "INSERT INTO Notification (key_hash, channel_internal_id, post_time, reference_time, removed_time,"
                + " time_zone_offset, importance, user_sentiment, removal_reason, category, flags)"
                + " VALUES (?, ?, ?, 0, 0, 0, 3, 0, 0, ?, 0)";
        // Key 11 at time 100 and key 13 at time 200 use channel 1. Key 12 at time 50 uses channel
        // 2, with category 0.
        db.execSQL(row, new Object[] {11, 1, 100, NotificationCategory.EMAIL.getAsInt()});
        db.execSQL(row, new Object[] {12, 2, 50, 0});
        db.execSQL(row, new Object[] {13, 1, 200, NotificationCategory.MESSAGE.getAsInt()});

        // Since 100 gives key 13 (200) and then key 11 (100). A row posted at the time itself is
        // included, and key 12 (50) is not.
        NotificationsSinceQuery since = new NotificationsSinceQuery(100L, holder);
        List<?> rows = (List<?>) BitmapCache.performTransaction(database, true, false, since::invoke);
        assertEquals(2, rows.size());
        NotificationWithChannel newest = (NotificationWithChannel) rows.get(0);
        assertEquals(13, newest.notification.keyHash);
        assertEquals(NotificationCategory.MESSAGE, newest.notification.category);
        assertEquals("inbox", newest.channel.channelId);
        assertEquals(NotificationCategory.EMAIL, ((NotificationWithChannel) rows.get(1)).notification.category);

        // Pruning before 150 deletes keys 11 and 12. Channel 2 was used only by key 12 and goes;
        // channel 1 stays for key 13.
        NotificationsSinceQuery prune = new NotificationsSinceQuery(holder, 150L);
        BitmapCache.performTransaction(database, false, false, prune::invoke);
        // Reading since 0 lists everything that is left.
        List<?> left = (List<?>) BitmapCache.performTransaction(database, true, false,
                new NotificationsSinceQuery(0L, holder)::invoke);
        assertEquals(1, left.size());
        assertEquals(13, ((NotificationWithChannel) left.get(0)).notification.keyHash);
        QueryCursor channels = new RoomConnection(db).query("SELECT channel_id FROM NotificationChannel");
        channels.moveToNext();
        assertEquals("inbox", channels.getString(0));
        assertEquals(false, channels.moveToNext());
        channels.close();
        database.close();
    }
}

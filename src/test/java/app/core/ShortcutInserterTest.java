/*
 * Exercises shortcut row writes over an in-memory Room database. WriteAction, run through
 * DatabaseTransactions.runInTransaction, either puts one entity, replacing a stored row of the
 * same id, or inserts a list. The list insert fails with a constraint error on an id already taken
 * and leaves the stored row unchanged. The second test goes through ShortcutStoreImpl, whose
 * getOrCreateUriShortcut returns the same id for a repeated package and URI; the row read back by
 * that id holds both values.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.database.sqlite.SQLiteConstraintException;
import android.net.Uri;

import androidx.room.Room;

import dralalio.launcher.savesystem.Database;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShortcutInserterTest {

    @Test
    public void putReplacesTheRowAndInsertAllRefusesATakenId() {
        Context context = RuntimeEnvironment.getApplication();
        // allowMainThreadQueries lets the DAO calls below run directly on the test thread.
        Database database = Room.inMemoryDatabaseBuilder(context, Database.class).allowMainThreadQueries().build();
        ShortcutDao shortcuts = database.getRequestContext();
        DatabaseTransactions.runInTransaction(shortcuts.database, false, true, new WriteAction(shortcuts, 17, shortcut(5, "Compose")));
        // With 17 and a single entity, the second write replaces row 5 instead of failing on the
        // taken id.
        DatabaseTransactions.runInTransaction(shortcuts.database, false, true, new WriteAction(shortcuts, 17, shortcut(5, "New message")));
        assertEquals("New message", shortcuts.getShortcut(5).label);

        // This is a raw list holding one row whose id, 5, is already stored.
        ArrayList rows = new ArrayList(Collections.singletonList(shortcut(5, "Inbox")));
        assertThrows(SQLiteConstraintException.class, () ->
                DatabaseTransactions.runInTransaction(shortcuts.database, false, true, new WriteAction(shortcuts, 18, rows)));
        // The refused insert leaves row 5 with the label written by the earlier replace.
        assertEquals("New message", shortcuts.getShortcut(5).label);
    }

    @Test
    public void aNewShortcutOfTheStoreIsWrittenOnceAsAShortcutRow() {
        Context context = RuntimeEnvironment.getApplication();
        Database database = Room.inMemoryDatabaseBuilder(context, Database.class).allowMainThreadQueries().build();
        ShortcutStoreImpl store = new ShortcutStoreImpl(context, database);
        ShortcutItemInfo created = store.getOrCreateUriShortcut("com.example.maps", Uri.parse("geo:0,0?q=home"));
        assertEquals(created.id, store.getOrCreateUriShortcut("com.example.maps", Uri.parse("geo:0,0?q=home")).id);
        ShortcutEntity row = database.getRequestContext().getShortcut((int) created.id);
        // The URI's string form lands in shortcutId and the package name in label.
        assertEquals("geo:0,0?q=home", row.shortcutId);
        assertEquals("com.example.maps", row.label);
    }

    private static ShortcutEntity shortcut(int id, String label) {
        // Only the id and label vary between rows, and the normalized label is the lowercased
        // label.
        return new ShortcutEntity(id, "com.example.mail", null, 0, "compose", "[]", "", label, null,
                new NormalizedLabel(label.toLowerCase()), "C", 0, null, 0, 0, 0, 0, 0, null, null, 0, null);
    }
}

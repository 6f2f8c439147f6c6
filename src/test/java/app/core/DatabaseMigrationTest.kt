/*
 * Builds an old-format launcher database file by hand and checks that the app's Room database
 * upgrades it when it first opens it. The test writes version-43 tables and rows with raw SQLite,
 * closes the file, and then asks Koin for the Database, whose first read runs the migrations. It
 * then checks four things in the new schema: the version, the App columns that came from
 * AppEntity, the renumbered feed row, the launch row, and which custom icon link survives.
 */
package app.core

import android.database.sqlite.SQLiteDatabase
import dralalio.launcher.savesystem.Database
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A database file of an older version (43, with the old *Entity tables) is migrated when the app opens it. */
@RunWith(RobolectricTestRunner::class)
class DatabaseMigrationTest {
    @Test
    fun anOldDatabaseIsMigratedAndKeepsItsAppsFeedAndLaunches() {
        // The file has to sit at the path the app's Database opens, so that the app finds these
        // tables on its first read.
        val file = RuntimeEnvironment.getApplication().getDatabasePath("DataBase")
        // In a fresh Robolectric application the databases directory may not exist yet, and SQLite
        // cannot create the file without it.
        file.parentFile!!.mkdirs()
        // The use block closes this handle before the app opens the same file, so the version set
        // below is on disk when Room reads it.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            for (sql in listOf(
                "CREATE TABLE AppEntity (id INTEGER PRIMARY KEY, package_name TEXT, class_name TEXT, user INTEGER, flags INTEGER, icon_color_vibrant INTEGER, version_code INTEGER, install_date INTEGER, added_to_db_date INTEGER, last_updated_date INTEGER, usage_rank INTEGER, rank INTEGER, app_type INTEGER, modified_icon BLOB, label TEXT, corrected_label TEXT)",
                "CREATE TABLE FeedEntity (feed_type INTEGER, feed_index INTEGER, id INTEGER, type INTEGER)",
                "CREATE TABLE ItemInfoLaunchEntity (date INTEGER, id INTEGER)",
                "CREATE TABLE WidgetEntity (id INTEGER)", "CREATE TABLE NSCEntity (id INTEGER)", "CREATE TABLE ShortcutEntity (id INTEGER)",
                "CREATE TABLE CustomIcon (item_id INTEGER, item_type INTEGER, icon_icon_pack_package_name TEXT, icon_resource_name TEXT, icon BLOB, launcher_icon_pack_package_name TEXT)")) db.execSQL(sql)
            // Values follow the AppEntity column order. The assertion further down maps them to
            // new columns: label 'Maps' becomes label, corrected_label 'maps' becomes
            // normalized_label, icon_color_vibrant becomes icon_color, usage_rank 5 becomes usage,
            // and rank 2 becomes rank.
            db.execSQL("INSERT INTO AppEntity VALUES (3, 'com.example.maps', 'com.example.maps.Main', 0, 0, -16776961, 1, 10, 11, 12, 5, 2, 0, x'00', 'Maps', 'maps')")
            // Of two apps with a custom icon (a CustomIcon table made early; 46→47 keeps it), only the one of flag 64 keeps it.
            for ((id, flags) in listOf(4 to 64, 5 to 1)) {
                // The literal x'0$id' becomes the one-byte blob x'04' or x'05'. An id of 10 or
                // more would give an odd number of hex digits, which SQLite rejects.
                db.execSQL("INSERT INTO AppEntity VALUES ($id, 'com.example.app$id', 'Main', 0, $flags, 0, 1, 10, 11, 12, 0, 0, 0, x'0$id', 'App', 'app')")
                db.execSQL("INSERT INTO CustomIcon VALUES ($id, 0, 'com.example.pack', 'icon$id', x'0$id', '')")
            }
            // The columns are feed_type 24, feed_index 0, id 3 (the Maps row) and type 0.
            db.execSQL("INSERT INTO FeedEntity VALUES (24, 0, 3, 0)")
            db.execSQL("INSERT INTO ItemInfoLaunchEntity VALUES (1000, 3)")
            // This sets SQLite's user_version. Room compares it with its own version and runs
            // every migration from 43 upward.
            db.version = 43
        }

        // Getting readableDatabase is what opens the file, and so it is what triggers the upgrade.
        val db = get<Database>(Database::class.java).openHelper.readableDatabase
        assertEquals(57, db.version)
        // All six columns are read with getString, so numbers compare as text. For example,
        // icon_color -16776961 is read as "-16776961".
        db.query("SELECT label, normalized_label, icon_color, usage, rank, section_label FROM App WHERE id = 3").use {
            it.moveToFirst()
            assertEquals(listOf("Maps", "maps", "-16776961", "5", "2", "#"), (0..5).map { i -> it.getString(i) })
        }
        // The home feed's id 24 is renumbered to 7; the launch is kept with its date.
        db.query("SELECT id, item_id FROM Feed").use { it.moveToFirst(); assertEquals(7 to 3, it.getInt(0) to it.getInt(1)) }
        // After the migration, launches live in table Oc and point to their app through item_id.
        db.query("SELECT date FROM Oc WHERE item_id = 3").use { it.moveToFirst(); assertEquals(1000L, it.getLong(0)) }
        // The join lists only the apps whose custom_icon_id still matches a CustomIcon row. The
        // result "4" means app 5, with flags 1, lost its link. If no app were linked, group_concat
        // would return null.
        db.query("SELECT group_concat(App.id) FROM App JOIN CustomIcon ON CustomIcon.id = App.custom_icon_id").use { it.moveToFirst(); assertEquals("4", it.getString(0)) }
    }
}

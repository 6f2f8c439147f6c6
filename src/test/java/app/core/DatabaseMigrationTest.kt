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
        val file = RuntimeEnvironment.getApplication().getDatabasePath("DataBase")
        file.parentFile!!.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            for (sql in listOf(
                "CREATE TABLE AppEntity (id INTEGER PRIMARY KEY, package_name TEXT, class_name TEXT, user INTEGER, flags INTEGER, icon_color_vibrant INTEGER, version_code INTEGER, install_date INTEGER, added_to_db_date INTEGER, last_updated_date INTEGER, usage_rank INTEGER, rank INTEGER, app_type INTEGER, modified_icon BLOB, label TEXT, corrected_label TEXT)",
                "CREATE TABLE FeedEntity (feed_type INTEGER, feed_index INTEGER, id INTEGER, type INTEGER)",
                "CREATE TABLE ItemInfoLaunchEntity (date INTEGER, id INTEGER)",
                "CREATE TABLE WidgetEntity (id INTEGER)", "CREATE TABLE NSCEntity (id INTEGER)", "CREATE TABLE ShortcutEntity (id INTEGER)")) db.execSQL(sql)
            db.execSQL("INSERT INTO AppEntity VALUES (3, 'com.example.maps', 'com.example.maps.Main', 0, 0, -16776961, 1, 10, 11, 12, 5, 2, 0, x'00', 'Maps', 'maps')")
            db.execSQL("INSERT INTO FeedEntity VALUES (24, 0, 3, 0)")
            db.execSQL("INSERT INTO ItemInfoLaunchEntity VALUES (1000, 3)")
            db.version = 43
        }

        val db = get<Database>(Database::class.java).openHelper.readableDatabase
        assertEquals(57, db.version)
        db.query("SELECT label, normalized_label, icon_color, usage, rank, section_label FROM App WHERE id = 3").use {
            it.moveToFirst()
            assertEquals(listOf("Maps", "maps", "-16776961", "5", "2", "#"), (0..5).map { i -> it.getString(i) })
        }
        // The home feed's id 24 is renumbered to 7; the launch is kept with its date.
        db.query("SELECT id, item_id FROM Feed").use { it.moveToFirst(); assertEquals(7 to 3, it.getInt(0) to it.getInt(1)) }
        db.query("SELECT date FROM Oc WHERE item_id = 3").use { it.moveToFirst(); assertEquals(1000L, it.getLong(0)) }
    }
}

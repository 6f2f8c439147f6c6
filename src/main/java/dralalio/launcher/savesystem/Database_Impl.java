/*
 * Creates the database at version 57 from a fixed list of statements and supplies the hooks Room's
 * open helper calls when opening the file. On a new file, Room calls createAllTables and then
 * onCreate. On an older file, it runs the migrations and then onValidateSchema. On every open,
 * onOpen stores the connection and starts change tracking before any registered callback runs.
 * TABLES names the sixteen tables used for dropping, clearing and change tracking, and it must
 * list the same tables SCHEMA creates.
 */
package dralalio.launcher.savesystem;

import android.database.Cursor;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.core.RoomConnection;
import app.core.ShortcutDao;

import java.util.HashMap;

/**
 * The implementation of {@link Database} that Room's builder looks up by name
 * (Database_Impl): it creates the tables at the current version, in the form the migrations
 * leave them, and hands the queries its connection.
 */
public final class Database_Impl extends Database {
    /** The current version: the last migration the database is opened with leads to it. */
    public static final int VERSION = 57;

    /**
     * Every table SCHEMA creates, in the order dropAllTables drops them and clearAllTables empties
     * them. A table added to SCHEMA but not here would be neither dropped, cleared nor watched for
     * changes.
     */
    static final String[] TABLES = {"App", "Shortcut", "Widget", "Feed", "CustomIcon", "Notification", "NotificationChannel", "SimilarApp", "Post", "VoteOption", "SurveyResponse", "AppUseSession", "AppUseId", "Oc", "Purchase", "Activity"};

    /**
     * createAllTables runs these in order, so each CREATE INDEX follows the table it indexes,
     * because SQLite needs that table to exist first. IF NOT EXISTS lets a statement pass on a
     * file where the object is already present. App's unique index allows at most one row per
     * package, class and user. Under SQLite's default conflict rule, a second insert of the same
     * triple fails unless the insert replaces the row. Oc and SurveyResponse are keyed by their
     * timestamp alone, so two rows can never share one.
     */
    static final String[] SCHEMA = {
        "CREATE TABLE IF NOT EXISTS App ('id' INTEGER NOT NULL, 'package_name' TEXT NOT NULL, 'class_name' TEXT NOT NULL,"
            + " 'user' INTEGER NOT NULL, 'flags' INTEGER NOT NULL, 'icon' BLOB NOT NULL, 'icon_color' INTEGER NOT NULL,"
            + " 'version_code' INTEGER NOT NULL, 'install_date' INTEGER NOT NULL, 'added_to_db_date' INTEGER NOT NULL,"
            + " 'last_updated_date' INTEGER NOT NULL, 'label' TEXT NOT NULL, 'normalized_label' TEXT NOT NULL,"
            + " 'categories' INTEGER NOT NULL, 'store_cat' INTEGER NOT NULL, 'usage' INTEGER NOT NULL, 'rank' INTEGER NOT NULL,"
            + " 'section_label' TEXT NOT NULL DEFAULT '#',"
            + " 'custom_icon_id' INTEGER DEFAULT NULL REFERENCES CustomIcon(id) ON DELETE SET NULL, PRIMARY KEY(id))",
        "CREATE UNIQUE INDEX IF NOT EXISTS app_entity_pcu_index ON App (package_name, class_name, user)",
        "CREATE INDEX IF NOT EXISTS app_entity_custom_icon_id_index ON App (custom_icon_id)",
        "CREATE TABLE IF NOT EXISTS Shortcut (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `package_name` TEXT NOT NULL,"
            + " `class_name` TEXT, `user` INTEGER NOT NULL, `shortcut_id` TEXT NOT NULL, `launch_intents` TEXT NOT NULL,"
            + " `categories` TEXT NOT NULL, `label` TEXT NOT NULL, `original_label` TEXT, `normalized_label` TEXT NOT NULL,"
            + " `flags` INTEGER NOT NULL, `icon` BLOB, `icon_color` INTEGER NOT NULL, `original_icon` BLOB,"
            + " `original_icon_color` INTEGER NOT NULL, `time_stamp` INTEGER NOT NULL, `type` INTEGER NOT NULL,"
            + " `fallback_app_id` INTEGER NOT NULL, `app_id` INTEGER NOT NULL, `usage` INTEGER NOT NULL, `icon_res` TEXT,"
            + " `long_label` TEXT, `rank` INTEGER NOT NULL, `icon_not_badged` BLOB, `section_label` TEXT NOT NULL DEFAULT '#',"
            + " `custom_icon_id` INTEGER DEFAULT NULL REFERENCES CustomIcon(id) ON DELETE SET NULL)",
        "CREATE INDEX IF NOT EXISTS shortcut_entity_custom_icon_id_index ON Shortcut (custom_icon_id)",
        "CREATE TABLE IF NOT EXISTS Widget ('id' INTEGER NOT NULL, 'package_name' TEXT NOT NULL, 'class_name' TEXT NOT NULL,"
            + " 'user' INTEGER NOT NULL, 'time_stamp' INTEGER NOT NULL, 'widget_id' INTEGER NOT NULL, 'width' INTEGER NOT NULL,"
            + " 'height' INTEGER NOT NULL, 'alignment' INTEGER NOT NULL, 'label' TEXT NOT NULL, 'normalized_label' TEXT NOT NULL,"
            + " 'flags' INTEGER NOT NULL, 'section_label' TEXT NOT NULL DEFAULT '#', PRIMARY KEY(`id`))",
        "CREATE TABLE IF NOT EXISTS Feed ('id' INTEGER NOT NULL, 'type' INTEGER NOT NULL, 'item_id' INTEGER NOT NULL,"
            + " 'item_type' INTEGER NOT NULL, 'item_index' INTEGER NOT NULL, 'flags' INTEGER NOT NULL DEFAULT 0,"
            + " 'upload_timestamp' INTEGER NOT NULL DEFAULT 0, PRIMARY KEY('id','type','item_index'))",
        "CREATE TABLE IF NOT EXISTS CustomIcon ('id' INTEGER NOT NULL, 'item_id' INTEGER NOT NULL, 'item_type' INTEGER NOT NULL,"
            + " 'flags' INTEGER NOT NULL, 'source_ippn' TEXT NOT NULL, 'icon_package_name' TEXT, 'icon_resource_name' TEXT,"
            + " 'launcher_ippn' TEXT NOT NULL, 'timestamp' INTEGER NOT NULL, 'icon_class_name' TEXT DEFAULT NULL, PRIMARY KEY ('id'))",
        "CREATE UNIQUE INDEX IF NOT EXISTS index_custom_icon_info_id_launcher_ippn ON CustomIcon ('item_type', 'item_id', 'launcher_ippn')",
        "CREATE TABLE IF NOT EXISTS SimilarApp ('timestamp' INTEGER NOT NULL, 'original_app_package_name' TEXT NOT NULL,"
            + " 'similar_app_package_name' TEXT NOT NULL, 'similar_app_index' INTEGER NOT NULL, 'flags' INTEGER NOT NULL,"
            + " PRIMARY KEY ('original_app_package_name', 'similar_app_package_name', 'similar_app_index'))",
        "CREATE TABLE IF NOT EXISTS Post ('id' INTEGER NOT NULL, 'title' TEXT NOT NULL, 'type' TEXT NOT NULL, 'timestamp' INTEGER NOT NULL,"
            + " 'img_url' TEXT, 'content' TEXT, 'flags' INTEGER NOT NULL, PRIMARY KEY('id'))",
        "CREATE TABLE IF NOT EXISTS VoteOption ('id' INTEGER NOT NULL, 'post' INTEGER NOT NULL, 'data' TEXT NOT NULL, PRIMARY KEY('id'),"
            + " FOREIGN KEY('post') REFERENCES 'Post'('id') ON UPDATE CASCADE ON DELETE CASCADE)",
        "CREATE INDEX IF NOT EXISTS index_VoteOption_post ON VoteOption ('post')",
        "CREATE TABLE IF NOT EXISTS NotificationChannel ('internal_id' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
            + " 'user' INTEGER NOT NULL, 'package_name' TEXT NOT NULL, 'channel_id' TEXT NOT NULL, 'parent_channel_id' TEXT,"
            + " 'channel_name' TEXT)",
        "CREATE UNIQUE INDEX IF NOT EXISTS notification_channel_user_package_cid_index ON NotificationChannel ('user', 'package_name', 'channel_id')",
        "CREATE TABLE IF NOT EXISTS Notification ('id' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 'key_hash' INTEGER NOT NULL,"
            + " 'channel_internal_id' INTEGER NOT NULL, 'post_time' INTEGER NOT NULL, 'reference_time' INTEGER NOT NULL,"
            + " 'removed_time' INTEGER NOT NULL, 'time_zone_offset' INTEGER NOT NULL, 'importance' INTEGER NOT NULL,"
            + " 'user_sentiment' INTEGER NOT NULL, 'removal_reason' INTEGER NOT NULL, 'category' INTEGER NOT NULL,"
            + " 'flags' INTEGER NOT NULL)",
        "CREATE INDEX IF NOT EXISTS notification_post_time_index ON Notification ('post_time')",
        "CREATE TABLE IF NOT EXISTS AppUseSession ('app_id' INTEGER NOT NULL REFERENCES AppUseId(internal_id) ON DELETE CASCADE,"
            + " 'start_time' INTEGER PRIMARY KEY NOT NULL, 'duration' INTEGER NOT NULL, 'time_zone_offset' INTEGER NOT NULL,"
            + " 'flags' INTEGER NOT NULL)",
        "CREATE TABLE IF NOT EXISTS AppUseId ('internal_id' INTEGER PRIMARY KEY NOT NULL, 'package_name' TEXT NOT NULL)",
        "CREATE UNIQUE INDEX IF NOT EXISTS app_use_id_package_name_index ON AppUseId ('package_name')",
        "CREATE TABLE IF NOT EXISTS Oc ('date' INTEGER NOT NULL, 'item_id' INTEGER NOT NULL, 'item_type' INTEGER NOT NULL,"
            + " 'flags' INTEGER NOT NULL, 'time_zone_offset' INTEGER NOT NULL, 'duration' INTEGER NOT NULL, PRIMARY KEY('date'))",
        "CREATE TABLE IF NOT EXISTS SurveyResponse ('question_type' TEXT NOT NULL, 'question_text' TEXT NOT NULL,"
            + " 'question_reference' TEXT NOT NULL, 'response_data' TEXT NOT NULL, 'response_text' TEXT NOT NULL,"
            + " 'timestamp' INTEGER NOT NULL, 'time_zone_offset' INTEGER NOT NULL, 'upload_timestamp' INTEGER NOT NULL,"
            + " 'flags' INTEGER NOT NULL, PRIMARY KEY ('timestamp'))",
        "CREATE TABLE IF NOT EXISTS Purchase ('purchase_token' TEXT NOT NULL,'sku' TEXT NOT NULL, 'purchase_time' INTEGER NOT NULL,"
            + " 'order_id' TEXT NOT NULL, 'jwt' TEXT, 'flags' INTEGER NOT NULL, PRIMARY KEY('purchase_token'))",
        "CREATE TABLE IF NOT EXISTS Activity ('type' INTEGER NOT NULL, 'start_time' INTEGER NOT NULL, 'duration' INTEGER NOT NULL,"
            + " 'time_zone_offset' INTEGER NOT NULL, 'flags' INTEGER NOT NULL, PRIMARY KEY ('start_time', 'type'))",
    };

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Room compares the delegate's version with the version stored in the file to choose the
        // migrations. The last argument, DataBase57 here, is stored as the schema identity when
        // the file is created and checked on each later open, so it changes whenever VERSION does.
        RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(VERSION) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Called only for a file with no schema yet. On an upgrade, the migrations shape
                // the tables instead, so SCHEMA must describe the tables as the migrations leave
                // them.
                for (String sql : SCHEMA) {
                    db.execSQL(sql);
                }
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Room calls this when it rebuilds the file from scratch because no migration path
                // exists and destructive fallback is allowed. IF EXISTS keeps a missing table from
                // aborting the loop partway.
                for (String table : TABLES) {
                    db.execSQL("DROP TABLE IF EXISTS " + table);
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                // Runs after createAllTables, so the registered callbacks see every table. The
                // null check covers a builder that registered no callbacks.
                if (mCallbacks != null) {
                    for (Callback each : mCallbacks) {
                        each.onCreate(db);
                    }
                }
            }

            /** After the migrations: the tables the app's queries read are there. */
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Eight of the sixteen tables are checked, and only for their presence in
                // sqlite_master. Their columns and indexes are not compared with SCHEMA.
                for (String table : new String[] {"App", "Shortcut", "Widget", "Feed", "CustomIcon", "Oc", "Notification", "NotificationChannel"}) {
                    try (Cursor cursor = db.query("SELECT 1 FROM sqlite_master WHERE type = 'table' AND name = ?", new Object[] {table})) {
                        // No row means the table is absent. For example, if the migrations left no
                        // Oc table, the loop stops at Oc and returns an invalid result naming it,
                        // and Room then fails the open. Only the first missing table in this order
                        // is reported.
                        if (!cursor.moveToFirst()) {
                            return new RoomOpenHelper.ValidationResult(false, "the migrations left no " + table + " table");
                        }
                    }
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The connection is stored first so the database's own query methods can use it
                // from here on, including inside the callbacks below.
                mDatabase = db;
                // Change tracking for the tables in TABLES is set up before any callback can
                // write, so those writes already reach observers.
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (Callback each : mCallbacks) {
                        each.onOpen(db);
                    }
                }
            }
        }, "DataBase" + VERSION);
        // The file name comes from the builder's configuration. Room's open helper, acting as the
        // callback, decides whether to create, migrate or just open the file.
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The two empty maps declare no shadow tables and no views, so observers can watch exactly
        // the names in TABLES.
        return new InvalidationTracker(this, new HashMap<>(), new HashMap<>(), TABLES);
    }

    @Override
    public void clearAllTables() {
        // Opens the file if it is not open yet. Every row of every table is deleted, but the
        // tables themselves stay. Because App and Shortcut are emptied before CustomIcon, its ON
        // DELETE SET NULL finds no rows left to update.
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        for (String table : TABLES) {
            db.execSQL("DELETE FROM " + table);
        }
    }

    /** The Shortcut table's reads on the open connection. */
    @Override
    public ShortcutDao getRequestContext() {
        // Each call makes a new ShortcutDao around the writable connection. The first call opens
        // the file and so runs its creation or migrations. getCacheManager builds on this result.
        return new ShortcutDao(new RoomConnection(getOpenHelper().getWritableDatabase()), this);
    }
}

package app.core;

import android.database.sqlite.SQLiteDatabase;

/** What a KustomHost opens its database through. */
public interface KustomDatabase {
    SQLiteDatabase getDatabase();
}

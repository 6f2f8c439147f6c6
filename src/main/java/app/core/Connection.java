package app.core;

import androidx.room.RoomDatabase;

/**
 * A Room database as the transaction runners take it ({@link DatabaseTransactions#runInTransaction}):
 * the app's database ({@code dralalio.launcher.savesystem.Database}) is one.
 */
public abstract class Connection extends RoomDatabase {
}

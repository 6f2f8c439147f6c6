package dralalio.launcher.savesystem;

import androidx.room.RoomDatabase;

/**
 * The app's Room database (the file "DataBase"): apps, shortcuts, widgets, their positions and
 * links, usage history, purchases and notifications. initDatabase builds it with its migrations.
 */
public abstract class Database extends RoomDatabase {
}

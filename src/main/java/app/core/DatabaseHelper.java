package app.core;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

/** Opens one SQLite file of the app; each database gives its own schema steps. */
public abstract class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context, String name, int version) {
        super(context, name, null, version);
    }
}

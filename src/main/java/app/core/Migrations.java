package app.core;

import android.content.Context;

/**
 * The database's migrations as the database module registers them: the context that the step
 * from version 42 to 43 reads the widget host of (see {@code DatabaseMigrations.kt}).
 */
public final class Migrations {
    public final Context context;

    public Migrations(Context context) {
        this.context = context;
    }
}

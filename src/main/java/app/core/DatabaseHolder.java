package app.core;

import dralalio.launcher.savesystem.Database;

/** The opened Room database, handed to the queries that run against it. */
public final class DatabaseHolder {
    public final Database database;

    public DatabaseHolder(Database database) {
        this.database = database;
    }
}

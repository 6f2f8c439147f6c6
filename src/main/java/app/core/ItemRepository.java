package app.core;

import dralalio.launcher.savesystem.Database;

/** The stored launcher items: apps, shortcuts and widgets and their places, kept in the database. */
public final class ItemRepository implements ItemSource {
    public final Database database;

    public ItemRepository(Database database) {
        this.database = database;
    }
}

package app.core;

import dralalio.launcher.savesystem.Database;

/** The items' tables (App, Shortcut, Widget) of the database, as the database module registers them. */
public final class ItemStore extends DaoHandle {

    public ItemStore(Database database) {
        super(database);
    }
}

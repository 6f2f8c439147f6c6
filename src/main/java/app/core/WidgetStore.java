package app.core;

import dralalio.launcher.savesystem.Database;

/** The Widget table of the database, as the database module registers it. */
public final class WidgetStore extends DaoHandle {

    public WidgetStore(Database database) {
        super(database);
    }
}

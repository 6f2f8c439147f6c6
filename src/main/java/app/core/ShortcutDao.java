package app.core;

/** Reads the Shortcut table; api is the database its queries run on. */
public final class ShortcutDao {
    public final Database2 api;

    public ShortcutDao(Database2 api) {
        this.api = api;
    }
}

package app.core;

/**
 * The context the shortcut database's requests run in, as the dependency module binds it; users
 * resolve it by this type and hand it on. It holds the database the requests' transactions run on
 * and the writes of the Shortcut rows: inserted together ({@link #items}), put one at a time
 * ({@link #store}) and updated or looked up ({@link #dao}).
 */
public abstract class RequestContext {
    public final Connection database;
    public final ShortcutConverters converters = new ShortcutConverters();
    public ToastHelper items = new ShortcutInserter(this, 1);
    public ToastHelper store = new ShortcutInserter(this, 0);
    public EntityDao dao;

    protected RequestContext(Connection database) {
        this.database = database;
    }
}

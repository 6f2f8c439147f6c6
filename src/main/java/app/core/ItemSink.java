package app.core;

/**
 * Where a model change collects what it does to the items: the keys of items it drops, items it
 * updates, and the items it makes from stored rows (each row first mapped by {@link #rowMapper}).
 */
public abstract class ItemSink {
    /** Maps a stored row to the row the items are made from. */
    public Callback2 rowMapper;

    /** Takes note of the item with this key (an {@link IconSize}). */
    public abstract void add(Object key);

    /** Writes the changed App row. */
    public abstract void update(AppInfo3 item);

    /** The item a stored widget row stands for. */
    public abstract Object toItem(WidgetRecord record);
}

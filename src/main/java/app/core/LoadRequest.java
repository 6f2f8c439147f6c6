package app.core;

/**
 * One launch of an item as a row of the Oc table: when (date and the time zone offset then), how
 * long (duration), which item (item_id and item_type, as an {@link IconSize}) and its flags (where
 * it was launched from, see {@link DatabaseWriteAction}).
 */
public final class LoadRequest {
    public final long date;
    public final int timeZoneOffset;
    public final long duration;
    public final IconSize item;
    public final int flags;

    public LoadRequest(long date, int timeZoneOffset, long duration, IconSize item, int flags) {
        this.date = date;
        this.timeZoneOffset = timeZoneOffset;
        this.duration = duration;
        this.item = item;
        this.flags = flags;
    }
}

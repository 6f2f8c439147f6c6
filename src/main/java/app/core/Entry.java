package app.core;

/**
 * An entry handed to EntryTracker.track (SwitchTask case 16); a post's entry as the posts' store
 * writes it: its row id (0 until stored), key (type), title and time.
 */
public class Entry {
    public long id;
    public String keyName;
    public String label;
    public long timestamp;

    /** As a sample of the usage timeline (UsageWindowLoader): the item, when, and where it comes from. */
    public ItemKey key;
    public long time;
    public EntryKind kind;

    public Entry() {
    }

    public Entry(ItemKey key, long time, EntryKind kind) {
        this.key = key;
        this.time = time;
        this.kind = kind;
    }
}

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
}

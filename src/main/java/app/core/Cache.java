package app.core;

/** A post to store with one of its options: the post (its entry) and the option's record. */
public final class Cache {
    public final Entry entry;
    public final Record record;

    public Cache(Entry entry, Record record) {
        this.entry = entry;
        this.record = record;
    }
}

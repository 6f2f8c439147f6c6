package app.core;

/** One option of a post (a VoteOption row): its id, the post it belongs to (label) and its data. */
public final class Record {
    public final int id;
    public long label;
    public final String data;

    public Record(int id, long label, String data) {
        this.id = id;
        this.label = label;
        this.data = data;
    }
}

package app.core;

/**
 * Looks a post up by its key (type), title and time, as a transaction block: the id of the Post
 * row that matches, or null when none does.
 */
public final class Key implements Function1Like {
    public final long timestamp;
    public final String label;
    public final String keyName;

    public Key(long timestamp, String label, String keyName) {
        this.timestamp = timestamp;
        this.label = label;
        this.keyName = keyName;
    }

    @Override
    public Object invoke(Object db) {
        QueryCursor cursor = ((SqlDatabase) db).prepare("SELECT id FROM Post WHERE type = ? AND title = ? AND timestamp = ?");
        try {
            cursor.bindString(keyName, 1);
            cursor.bindString(label, 2);
            cursor.bindLong(3, timestamp);
            return cursor.step() ? Long.valueOf(cursor.getLong(0)) : null;
        } finally {
            cursor.close();
        }
    }
}
